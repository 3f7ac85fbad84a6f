/*
 * Adds nothing over InsetsControllerApi23; the constructor forwards the window.
 */
package view;

import android.view.Window;

public class InsetsControllerApi26 extends InsetsControllerApi23 {
    public InsetsControllerApi26(Window window) {
        super(window);
    }
}
