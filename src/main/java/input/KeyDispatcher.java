/*
 * Stores the given array of key actions in an Object-typed field.
 */
package input;

import keys.KeyAction;

public final class KeyDispatcher {
    public final Object actions;

    public KeyDispatcher(KeyAction[] actions) {
        this.actions = actions;
    }
}
