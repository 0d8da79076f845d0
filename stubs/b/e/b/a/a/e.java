// Stand-in for the ads SDK's banner size, under the name the app calls: the width in dp that the
// app asks for, at the standard banner height.
package b.e.b.a.a;

import android.content.Context;

public final class e {
    public final int width;
    public final int height;

    public e(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static e a(Context context, int width) {
        return new e(width, 50);
    }
}
