// Stand-in for the ads SDK's logging and argument-check helpers, under the name the app calls.
// The ads SDK is not served; this is no part of it.
package a.s;

import android.util.Log;

public final class z {
    public static void e3(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void i3(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void A3(String message) {
        Log.i("Ads", message);
    }

    public static void x1(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
