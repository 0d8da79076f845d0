/*
 * Abstract base for a paged-view adapter: subclasses must supply c, d, e and a, while f, b, i and
 * h default to doing nothing and g returns null. Observers register on the shared
 * DataSetObservable.
 */
package a.v.a;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    public final DataSetObservable a_5 = new DataSetObservable();

    public abstract int c();

    public abstract Object d(ViewGroup viewGroup, int i);

    public abstract boolean e(View view, Object obj);

    public void f(Parcelable parcelable, ClassLoader classLoader) {
    }

    public Parcelable g() {
        return null;
    }

    public void b(ViewGroup viewGroup) {
    }

    public abstract void a(ViewGroup viewGroup, int i, Object obj);

    public void i(ViewGroup viewGroup) {
    }

    public void h(ViewGroup viewGroup, int i, Object obj) {
    }
}
