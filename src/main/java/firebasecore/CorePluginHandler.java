/*
 * Holds the context it was created with, plus a static map of auth domains shared by every
 * instance.
 */
package firebasecore;

import android.content.Context;

import java.util.HashMap;

public final class CorePluginHandler {
    /** Auth domains by app name. */
    public static final HashMap<String, String> authDomainsByApp = new HashMap<>();

    public final Context context;

    public CorePluginHandler(Context context) {
        this.context = context;
    }
}
