// Stand-in for the ads SDK's process-wide initialisation manager, under the names the app uses.
// It reaches no server; MainActivity runs its one-time initialisation through these members.
package b.e.b.a.e.a;

import android.content.Context;

import b.e.b.a.a.m;
import b.e.b.a.a.u.c;

public class ak2 {
    private static ak2 instance;

    public final Object a_5 = new Object();
    public vi2 b_4;
    public boolean c;
    public m e = new m();
    public fk2 f;

    public static synchronized ak2 c() {
        if (instance == null) {
            instance = new ak2();
        }
        return instance;
    }

    /** Creates the setting manager on first use. */
    public void b(Context context) {
        if (b_4 == null) {
            b_4 = new vi2();
        }
    }

    /** The stand-in's version. */
    public String a() {
        return "19.1.0";
    }

    /** Carries the app's initialisation listener to the setting manager. */
    public class a_2 {
        public a_2(c listener, Object unused) {
        }
    }
}
