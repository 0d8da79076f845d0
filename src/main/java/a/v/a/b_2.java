/*
 * Applies window insets to a ViewPager. The pager's own handling runs first, then the result goes
 * to each child, and the pager finally reports, per edge, the smallest system window inset seen. A
 * single Rect is reused across calls to hold the running minimum.
 */
package a.v.a;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

public class b_2 implements OnApplyWindowInsetsListener {
    public final ViewPager b;
    public final Rect a_5;

    public b_2(ViewPager viewPager) {
        this.b = viewPager;
        this.a_5 = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsCompat onApplyWindowInsets = ViewCompat.onApplyWindowInsets(view, windowInsetsCompat);
        // When isConsumed() is true the result is returned as is and the children are not visited.
        if (onApplyWindowInsets.isConsumed()) {
            return onApplyWindowInsets;
        }
        // The Rect starts at the pager's own insets, so with no children the returned insets keep
        // those values unchanged.
        Rect rect = this.a_5;
        rect.left = onApplyWindowInsets.getSystemWindowInsetLeft();
        rect.top = onApplyWindowInsets.getSystemWindowInsetTop();
        rect.right = onApplyWindowInsets.getSystemWindowInsetRight();
        rect.bottom = onApplyWindowInsets.getSystemWindowInsetBottom();
        int childCount = this.b.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child receives the same insets the pager produced, not whatever the previous
            // child returned.
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(this.b.getChildAt(i), onApplyWindowInsets);
            // For example, a pager top inset of 48 with children returning 48 and 0 ends with top
            // 0.
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        return onApplyWindowInsets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
}
