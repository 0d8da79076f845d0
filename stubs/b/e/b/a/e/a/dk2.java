// Stand-in for the ads SDK's initialisation task, under the name the app uses.
package b.e.b.a.e.a;

import android.content.Context;

public class dk2 {
    public dk2(ak2 manager, Context context) {
    }
}
