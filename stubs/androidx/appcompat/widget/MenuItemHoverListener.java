// Stand-in for appcompat's menu item hover listener.
package androidx.appcompat.widget;

import android.view.MenuItem;

import menu.MenuItemModel;
import menu.MenuModel;

public interface MenuItemHoverListener {
    void onItemHoverExit(MenuModel menu, MenuItem item);

    /**
     * Takes a MenuItemModel here; appcompat's takes a MenuItem.
     */
    void onItemHoverEnter(MenuModel menu, MenuItemModel item);
}
