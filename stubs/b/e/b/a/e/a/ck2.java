// Stand-in for the ads SDK's task that reports initialisation when the session lacks it, under
// the name the app posts. The app's listener takes no report, so there is nothing to hand on.
package b.e.b.a.e.a;

import b.e.b.a.a.u.c;

public class ck2 implements Runnable {
    public ck2(ak2 manager, c listener) {
    }

    @Override
    public void run() {
    }
}
