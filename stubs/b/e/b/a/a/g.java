// Stand-in for the ads SDK's banner view, under the names the app calls. It shows no ad and asks
// no server; it only keeps the state that the app sets on it.
package b.e.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class g extends FrameLayout {
    public String adUnitId;
    public e adSize;
    public boolean loaded;
    public boolean paused;
    public boolean destroyed;

    public g(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(e adSize) {
        this.adSize = adSize;
    }

    /** Loads an ad for the request. */
    public void b(d request) {
        // Sets the flag at once; the SDK's banner view loads in the background and reports to its
        // listener.
        loaded = true;
    }

    /** Pauses. */
    public void c() {
        paused = true;
    }

    /** Resumes. */
    public void d() {
        paused = false;
    }

    /** Destroys. */
    public void a() {
        destroyed = true;
    }
}
