// Stand-in for the ads SDK's ad request and its builder, under the names the app calls. It asks
// no server: a request carries nothing.
package b.e.b.a.a;

public final class d {
    public static final class a_2 {
        public d a() {
            return new d();
        }
    }
}
