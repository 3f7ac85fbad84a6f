/*
 * Sorts children by leaf value, treating any non-leaf as having no value, and falls back to key
 * order on ties.
 */
package snapshot;

/** Orders by leaf value (none, then booleans, numbers, strings), then by key. */
public final class ValueIndex extends Index {
    public static final ValueIndex INSTANCE = new ValueIndex();

    @SuppressWarnings("unchecked")
    @Override
    protected final int compareChildren(NamedNode a, NamedNode b) {
        Object x = a.node instanceof LeafNode ? ((LeafNode) a.node).value : null;
        Object y = b.node instanceof LeafNode ? ((LeafNode) b.node).value : null;
        int result = Integer.compare(rank(x), rank(y));
        if (result == 0 && x instanceof Number) {
            // Numbers compare by double value, so Integer 3 sorts after Double 2.5.
            result = Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        } else if (result == 0 && x != null) {
            result = ((Comparable<Object>) x).compareTo(y);
        }
        // Equal values, such as two non-leaf nodes, are ordered by name.
        return result != 0 ? result : a.name.compareTo(b.name);
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2 : 3;
    }
}
