/*
 * Runs a hover step: it closes the next menu when there is one, then opens the hovered item's
 * submenu if the item allows it.
 */
package menu;

import app.wrapper.MultiWrapper;

/** Tag 0, the only one: a hover on item of menu, with next the menu shown after it (or null). */
public final class HoverRunnable implements Runnable {
    public final CascadingEntry next;
    public final MenuItemModel item;
    public final MenuModel menu;

    public HoverRunnable(MultiWrapper listener, CascadingEntry next, MenuItemModel item, MenuModel menu, int tag) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public final void run() {
        if (this.next != null) {
            this.next.menu.close();
        }
        // Disabled items and items without a submenu open nothing, which also keeps openSubMenu
        // from reading a null submenu.
        if (this.item.enabled && this.item.subMenu != null) {
            this.menu.openSubMenu(this.item);
        }
    }
}
