/*
 * Immutable item state: whether the item is enabled, and its submenu, which may be null.
 */
package menu;

public class MenuItemModel {
    public final boolean enabled;
    public final MenuModel subMenu;

    public MenuItemModel(boolean enabled, MenuModel subMenu) {
        this.enabled = enabled;
        this.subMenu = subMenu;
    }
}
