// Stand-in for the ads SDK's mediation adapter registry, under the names the app calls. This
// stand-in has no adapters to start.
package b.e.b.a.e.a;

import android.content.Context;

public class na {
    public static na b;

    public void b(Context context, String appId) {
    }
}
