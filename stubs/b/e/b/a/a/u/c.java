// Stand-in for the ads SDK's initialisation listener type, under the name the app implements.
package b.e.b.a.a.u;

public interface c {
}
