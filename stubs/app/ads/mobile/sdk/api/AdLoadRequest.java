// Stand-in for the ads SDK's ad request, under the name the Save runnables use. It asks no server.
package app.ads.mobile.sdk.api;

public final class AdLoadRequest {
    public static final class Builder {
        public AdLoadRequest build() {
            return new AdLoadRequest();
        }
    }
}
