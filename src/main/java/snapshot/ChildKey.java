/*
 * Wraps a child name so it can key sorted maps; equality, hashing and ordering all use the name
 * alone, giving plain String order.
 */
package snapshot;

/** The name of a child, ordered by name. */
public final class ChildKey implements Comparable<ChildKey> {
    public final String name;

    public ChildKey(String name) {
        this.name = name;
    }

    /**
     * True only for the exact name ".priority", which the node classes route to their priority
     * instead of their children.
     */
    public final boolean isPriorityKey() {
        return ".priority".equals(this.name);
    }

    @Override
    public final int compareTo(ChildKey other) {
        return this.name.compareTo(other.name);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ChildKey && this.name.equals(((ChildKey) other).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
