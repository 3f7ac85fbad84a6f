/*
 * Immutable leaf holding a value and an optional priority, never empty and with no children. Its
 * only addressable child is the ".priority" key; setting any other non-empty child turns it into a
 * ChildrenNode. Empty priorities are stored as null, as in ChildrenNode.
 */
package snapshot;

import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

/** A value without children. */
public final class LeafNode implements Node {
    public final Object value;
    public final Node priority;

    public LeafNode(Object value) {
        this(value, null);
    }

    public LeafNode(Object value, Node priority) {
        this.value = value;
        this.priority = priority == null || priority.isEmpty() ? null : priority;
    }

    @Override
    public final boolean isLeafNode() {
        return true;
    }

    @Override
    public final boolean isEmpty() {
        // Even a null value counts as non-empty.
        return false;
    }

    @Override
    public final Node updatePriority(Node priority) {
        return new LeafNode(this.value, priority);
    }

    @Override
    public final Iterator<NamedNode> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public final Iterator<NamedNode> reverseIterator() {
        return Collections.emptyIterator();
    }

    @Override
    public final Node getImmediateChild(ChildKey key) {
        // Without a priority, the ".priority" key yields EMPTY like any other key.
        return key.isPriorityKey() && this.priority != null ? this.priority : EmptyNode.EMPTY;
    }

    // A leaf given a child becomes a node of children that keeps the priority.
    @Override
    public final Node updateImmediateChild(ChildKey key, Node child) {
        if (key.isPriorityKey()) {
            return updatePriority(child);
        }
        // Example: leaf 5 with priority p, given "a" set to leaf 1, becomes a ChildrenNode {a:1}
        // with priority p; setting "a" to EMPTY just returns this leaf.
        return child.isEmpty() ? this : EmptyNode.EMPTY.updateImmediateChild(key, child).updatePriority(this.priority);
    }

    @Override
    public final int getChildCount() {
        return 0;
    }

    @Override
    public final boolean hasChild(ChildKey key) {
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof LeafNode && this.value.equals(((LeafNode) other).value)
                && Objects.equals(this.priority, ((LeafNode) other).priority);
    }

    @Override
    public final int hashCode() {
        // Priority is left out of the hash, which equals still allows.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
