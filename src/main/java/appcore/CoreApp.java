/*
 * Creates apps from a context, options and a name, and records each one in a static map keyed by
 * name.
 */
package appcore;

import android.content.Context;

import java.util.HashMap;

public final class CoreApp {
    /** The initialised apps by name. */
    public static final HashMap<String, CoreApp> apps = new HashMap<>();

    public final Context context;
    public final CoreAppOptions options;
    public final String name;

    public CoreApp(Context context, CoreAppOptions options, String name) {
        this.context = context;
        this.options = options;
        this.name = name;
    }

    public static CoreApp initialize(Context context, CoreAppOptions options, String name) {
        CoreApp app = new CoreApp(context, options, name);
        // The put holds the map's own monitor. Initializing the same name again replaces the
        // stored app, while the earlier instance stays with whoever received it.
        synchronized (apps) {
            apps.put(name, app);
        }
        return app;
    }
}
