// Stand-in for the ads SDK's adapter creator, under the name the app uses.
package b.e.b.a.e.a;

public class sa {
}
