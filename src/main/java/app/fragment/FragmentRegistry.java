/*
 * A singleton with an empty insertion-ordered map. Its key set is taken from EmptyItemSet, not
 * derived from entries.
 */
package app.fragment;

import common.EmptyItemSet;

import java.util.LinkedHashMap;
import java.util.Set;

public final class FragmentRegistry {
    public static final FragmentRegistry INSTANCE = new FragmentRegistry();

    public final LinkedHashMap entries;
    public final Set keys;

    public FragmentRegistry() {
        EmptyItemSet empty = EmptyItemSet.INSTANCE;
        this.keys = empty;
        entries = new LinkedHashMap();
    }
}
