/*
 * Callback for action item clicks and menu mode changes on a menu model.
 */
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onActionItemClick(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
