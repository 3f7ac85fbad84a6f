/*
 * Adds nothing over InsetsControllerLegacy; only passes the window up.
 */
package view;

import android.view.Window;

public class InsetsControllerApi23 extends InsetsControllerLegacy {
    public InsetsControllerApi23(Window window) {
        super(window);
    }
}
