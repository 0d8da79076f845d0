// Stand-in for the ads SDK's request configuration parcel, under the name the app uses.
package b.e.b.a.e.a;

import b.e.b.a.a.m;

public class vk2 {
    public vk2(m configuration) {
    }
}
