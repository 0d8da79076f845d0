// Stand-in for the ads SDK's feature flag, under the name the app reads: it holds its default.
package b.e.b.a.e.a;

public class i<T> {
    public final T value;

    public i(T value) {
        this.value = value;
    }
}
