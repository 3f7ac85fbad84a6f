/*
 * Base of the inset controller chain, holding the target Window.
 */
package view;

import android.view.Window;

public class InsetsControllerLegacy {
    public final Window window;

    public InsetsControllerLegacy(Window window) {
        this.window = window;
    }
}
