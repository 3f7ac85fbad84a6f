/*
 * Pairs an initialized app's name with the options it was created with.
 */
package firebasecore;

import appcore.CoreAppOptions;

public final class AppInitResult {
    public final String name;
    public final CoreAppOptions options;

    public AppInitResult(String name, CoreAppOptions options) {
        this.name = name;
        this.options = options;
    }
}
