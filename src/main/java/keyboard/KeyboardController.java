/*
 * Holds a view and an integer kind, both fixed at construction.
 */
package keyboard;

import android.view.View;

public final class KeyboardController {
    public final View view;
    public final int kind;

    public KeyboardController(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
