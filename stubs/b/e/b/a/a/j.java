// Stand-in for the ads SDK's interstitial ad, under the names the app calls. It shows no ad and
// asks no server: a load succeeds at once, and a shown ad closes on the main thread's next turn,
// as the ad's own screen would when the user closes it.
package b.e.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.mobile.sdk.api.AdEventListener;
import app.ads.mobile.sdk.api.AdLoadRequest;

public class j {
    public String adUnitId;
    public boolean loaded;
    public AdEventListener listener;

    public j(Context context) {
    }

    /** Sets the ad unit id. */
    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the request. */
    public void b(d request) {
        loaded = true;
    }

    public void loadAd(AdLoadRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
