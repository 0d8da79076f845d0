package a.v.a;

import a.h.l.k;
import a.h.l.o;
import a.h.l.x;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class b_2 implements k {
    public final ViewPager b;
    public final Rect a_5;

    public b_2(ViewPager viewPager) {
        this.b = viewPager;
        this.a_5 = new Rect();
    }

    @Override
    public x a(View view, x windowInsetsCompat) {
        x onApplyWindowInsets = o.N(view, windowInsetsCompat);
        // When h() is true the result is returned as is and the children are not visited.
        if (onApplyWindowInsets.h()) {
            return onApplyWindowInsets;
        }
        // The rect is reused across calls, so all four sides are overwritten before the loop.
        Rect rect = this.a_5;
        rect.left = onApplyWindowInsets.c();
        rect.top = onApplyWindowInsets.e();
        rect.right = onApplyWindowInsets.d();
        rect.bottom = onApplyWindowInsets.b();
        int childCount = this.b.getChildCount();
        for (int i = 0; i < childCount; i++) {
            x childInsets = o.e(this.b.getChildAt(i), onApplyWindowInsets);
            // Each side keeps the smallest value from the parent or any child; for example, a
            // parent top of 48 with children giving 48 and 0 ends as 0.
            rect.left = Math.min(childInsets.c(), rect.left);
            rect.top = Math.min(childInsets.e(), rect.top);
            rect.right = Math.min(childInsets.d(), rect.right);
            rect.bottom = Math.min(childInsets.b(), rect.bottom);
        }
        return onApplyWindowInsets.i(rect.left, rect.top, rect.right, rect.bottom);
    }
}
