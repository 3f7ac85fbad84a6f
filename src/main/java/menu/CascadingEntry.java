/*
 * Holds one menu model, fixed at construction, for a cascading popup.
 */
package menu;

public final class CascadingEntry {
    public final MenuModel menu;

    public CascadingEntry(MenuModel menu) {
        this.menu = menu;
    }
}
