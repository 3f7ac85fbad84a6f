/*
 * Pairs a node with an Index and builds a SortedChildren for it only on first use. For a KeyIndex
 * no separate order is built: the FALLBACK sentinel is stored and iteration uses the node's own
 * key-ordered iterator. Each update yields a new IndexedNode whose order is rebuilt on next use,
 * except that FALLBACK is carried over.
 */
package snapshot;

import collection.SortedChildren;

import java.util.Iterator;

/** A node with its children ordered by an index; the order is built on first use. */
public final class IndexedNode implements Iterable<NamedNode> {
    // Marks a key index, whose order is the node's own.
    public static final SortedChildren FALLBACK = new SortedChildren(EmptyNode.EMPTY, KeyIndex.INSTANCE);
    public final Node node;
    public final Index index;
    public SortedChildren sortedChildren;

    public IndexedNode(Node node, Index index) {
        this(node, index, null);
    }

    public IndexedNode(Node node, Index index, SortedChildren sortedChildren) {
        this.node = node;
        this.index = index;
        this.sortedChildren = sortedChildren;
    }

    public static IndexedNode from(Node node) {
        return new IndexedNode(node, KeyIndex.INSTANCE);
    }

    public final void ensureIndexed() {
        if (this.sortedChildren == null) {
            // Chosen by class, so any KeyIndex instance selects FALLBACK.
            this.sortedChildren = this.index instanceof KeyIndex ? FALLBACK : new SortedChildren(this.node, this.index);
        }
    }

    public final Iterator<NamedNode> iterator() {
        ensureIndexed();
        return this.sortedChildren == FALLBACK ? this.node.iterator() : this.sortedChildren.entries.keySet().iterator();
    }

    public final IndexedNode updateChild(ChildKey key, Node child) {
        Node updated = this.node.updateImmediateChild(key, child);
        // Null discards the now stale order; FALLBACK stays valid because it depends only on the
        // index.
        return new IndexedNode(updated, this.index, this.sortedChildren == FALLBACK ? FALLBACK : null);
    }
}
