// Stand-in for the ads SDK's main-thread handler, under the name the app posts to.
package b.e.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public class vm {
    public static final Handler b_4 = new Handler(Looper.getMainLooper());
}
