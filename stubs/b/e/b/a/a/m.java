// Stand-in for the ads SDK's request configuration, under the name the app reads: -1 leaves both
// tags unspecified.
package b.e.b.a.a;

public final class m {
    public int a = -1;
    public int b = -1;
}
