/*
 * Holds a node's children in a TreeMap keyed by ChildKey, plus an optional priority node, and
 * never mutates either after construction. Updates clone the map, change the copy and return a new
 * node, collapsing to the shared EMPTY node when no children remain. Reads of the ".priority" key
 * go to the priority field rather than the map, and iteration walks the map in key order, forwards
 * or backwards.
 */
package snapshot;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/** A node of children sorted by key. No priority is held as null. */
public class ChildrenNode implements Node {
    public final Children children;
    public final Node priority;

    public ChildrenNode(Children children, Node priority) {
        this.children = children;
        // An empty priority is stored as null, so a node given EMPTY and one given no priority
        // compare equal.
        this.priority = priority == null || priority.isEmpty() ? null : priority;
    }

    @Override
    public final boolean isLeafNode() {
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return this.children.isEmpty();
    }

    @Override
    public final Node updatePriority(Node priority) {
        // An empty node keeps no priority, so EMPTY is returned unchanged and never carries one.
        return isEmpty() ? this : new ChildrenNode(this.children, priority);
    }

    @Override
    public final Iterator<NamedNode> iterator() {
        return named(this.children);
    }

    @Override
    public final Iterator<NamedNode> reverseIterator() {
        return named(this.children.descendingMap());
    }

    private static Iterator<NamedNode> named(Map<ChildKey, Node> map) {
        return map.entrySet().stream().map(e -> new NamedNode(e.getKey(), e.getValue())).iterator();
    }

    @Override
    public final Node getImmediateChild(ChildKey key) {
        if (key.isPriorityKey()) {
            return this.priority == null ? EmptyNode.EMPTY : this.priority;
        }
        return this.children.getOrDefault(key, EmptyNode.EMPTY);
    }

    // An empty child removes the key; a node left without children is EMPTY.
    @Override
    public final Node updateImmediateChild(ChildKey key, Node child) {
        if (key.isPriorityKey()) {
            return updatePriority(child);
        }
        // TreeMap.clone is shallow: child nodes are shared and only the map is new, so this node
        // stays unchanged. Example: removing "a" from {a, b} gives a new {b} node; removing the
        // last key returns EMPTY and drops the priority.
        Children copy = (Children) this.children.clone();
        if (child.isEmpty()) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? EmptyNode.EMPTY : new ChildrenNode(copy, this.priority);
    }

    @Override
    public final int getChildCount() {
        return this.children.size();
    }

    @Override
    public final boolean hasChild(ChildKey key) {
        return this.children.containsKey(key);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ChildrenNode && this.children.equals(((ChildrenNode) other).children)
                && Objects.equals(this.priority, ((ChildrenNode) other).priority);
    }

    @Override
    public final int hashCode() {
        return this.children.hashCode();
    }

    @Override
    public final String toString() {
        return this.children.toString();
    }

    /**
     * Sorted by ChildKey; getMinKey and getMaxKey throw NoSuchElementException on an empty map, as
     * TreeMap.firstKey and lastKey do.
     */
    public static final class Children extends TreeMap<ChildKey, Node> {
        public final ChildKey getMinKey() {
            return this.firstKey();
        }

        public final ChildKey getMaxKey() {
            return this.lastKey();
        }
    }
}
