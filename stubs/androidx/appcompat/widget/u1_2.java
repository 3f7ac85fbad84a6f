// Stand-in for appcompat's menu item hover listener: i on exit, j on enter.
package androidx.appcompat.widget;

import android.view.MenuItem;

import menu.MenuItemModel;
import menu.MenuModel;

public interface u1_2 {
    void i(MenuModel menu, MenuItem item);

    void j(MenuModel menu, MenuItemModel item);
}
