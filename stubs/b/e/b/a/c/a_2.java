// Stand-in for the ads SDK's object wrapper interface, under the names the app uses.
package b.e.b.a.c;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 {
    String DESCRIPTOR = "b.e.b.a.c.a_2";

    abstract class a_3 {
        /** The wrapper that the binder holds locally, or null. */
        public static a_2 T0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof a_2 ? (a_2) local : null;
        }
    }
}
