// Stand-in for the ads SDK's banner size, under the name the app calls: the width in dp that the
// app asks for.
package b.e.b.a.a;

import android.content.Context;

public final class e {
    public final int width;

    public e(int width) {
        this.width = width;
    }

    public static e a(Context context, int width) {
        return new e(width);
    }
}
