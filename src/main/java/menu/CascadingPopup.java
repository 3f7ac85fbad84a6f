/*
 * Holds a Handler and a list of cascading entries for the menus being shown, which starts out
 * empty.
 */
package menu;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
    public final Handler handler;
    public final List<CascadingEntry> showingMenus = new ArrayList<>();

    public CascadingPopup(Handler handler) {
        this.handler = handler;
    }
}
