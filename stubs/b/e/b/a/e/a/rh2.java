// Stand-in for the ads SDK's flag reader, under the names the app calls.
package b.e.b.a.e.a;

public class rh2 {
    public static final rh2 j = new rh2();

    public final Flags f = new Flags();

    public static class Flags {
        public <T> T a(i<T> flag) {
            return flag.value;
        }
    }
}
