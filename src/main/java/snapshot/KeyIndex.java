/*
 * Orders real children by ChildKey name; the singleton INSTANCE is shared.
 */
package snapshot;

public final class KeyIndex extends Index {
    public static final KeyIndex INSTANCE = new KeyIndex();

    @Override
    protected final int compareChildren(NamedNode a, NamedNode b) {
        return a.name.compareTo(b.name);
    }
}
