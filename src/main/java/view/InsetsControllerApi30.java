/*
 * Adds nothing over InsetsControllerApi26; the constructor forwards the window.
 */
package view;

import android.view.Window;

public class InsetsControllerApi30 extends InsetsControllerApi26 {
    public InsetsControllerApi30(Window window) {
        super(window);
    }
}
