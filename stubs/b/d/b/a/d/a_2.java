package b.d.b.a.d;

import android.content.Context;

/**
 * Stand-in for the messaging service's start-up call that the app makes beside the ads one (not
 * served by any registry): there is no messaging project here, so it does nothing.
 */
public class a_2 {
    public static void a(Context context) {
    }
}
