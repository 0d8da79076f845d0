// Stand-in for the ads SDK's object wrapper, under the name the app uses.
package b.e.b.a.c;

public final class b_2<T> implements a_2 {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
