/*
 * Tracks whether a menu is shown; opening a submenu marks that submenu as shown.
 */
package menu;

public class MenuModel {
    public boolean shown;

    public final void close() {
        this.shown = false;
    }

    public final void openSubMenu(MenuItemModel item) {
        item.subMenu.shown = true;
    }
}
