// Stand-in for appcompat's action menu view: its item click listener and its menu callback.
package androidx.appcompat.widget;

import menu.MenuCallback;

/**
 * A plain object here; appcompat's ActionMenuView is a View built with a Context.
 */
public class ActionMenuView {
    public Object onMenuItemClickListener;
    public MenuCallback menuBuilderCallback;
}
