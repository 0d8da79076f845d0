// Stand-in for an ads SDK value type, under the name StringHelpers takes.
package b.e.b.a.e.a;

public class q02 {
}
