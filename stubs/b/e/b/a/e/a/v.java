// Stand-in for the ads SDK's flag table, under the names the app reads. Initialisation is on.
package b.e.b.a.e.a;

import android.content.Context;

public class v {
    public static final i<Boolean> r2 = new i<>(true);

    /** Loads the flags; this stand-in keeps the defaults. */
    public static void a(Context context) {
    }
}
