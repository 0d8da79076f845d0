// Stand-in for the ads SDK's ad listener, under the name the Save runnables use.
package app.ads.mobile.sdk.api;

public interface AdEventListener {
    void onAdClosed();
}
