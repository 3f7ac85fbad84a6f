// Stand-in for appcompat's action menu view: L its presenter callback, G its menu callback.
package androidx.appcompat.widget;

import menu.MenuCallback;

public class ActionMenuView {
    public Object L;
    public MenuCallback G;
}
