// Stand-in for the ads SDK's initialisation status, under the name the app uses.
package b.e.b.a.e.a;

public class fk2 {
    public fk2(ak2 manager) {
    }
}
