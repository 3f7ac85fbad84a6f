/*
 * An eagerly created singleton holding one entries object, reached through getInstance.
 */
package registry;

import com.google.android.gms.internal.clearcut.q_2;

public final class Registry {
    private static final Registry INSTANCE = new Registry();
    public final q_2 entries = new q_2();

    public static Registry getInstance() {
        return INSTANCE;
    }
}
