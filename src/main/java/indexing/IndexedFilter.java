/*
 * Applies updates to a snapshot without dropping any child, and turns each difference between old
 * and new children into a Change for the accumulator. updateChild handles one key, while
 * updateFullNode compares two whole snapshots. Both use track to decide between removed, added and
 * changed. The filter is its own indexed filter and reports that it filters no nodes.
 */
package indexing;

import changes.Change;
import changes.ChangeType;
import core.Path;
import filter.ChildSource;
import filter.NodeFilter;
import snapshot.ChildKey;
import snapshot.Index;
import snapshot.IndexedNode;
import snapshot.NamedNode;
import snapshot.Node;
import view.ChangeAccumulator;

/** Applies every change as it comes, tracking the child changes when an accumulator is given. */
public final class IndexedFilter implements NodeFilter {
    public final Index index;

    public IndexedFilter(Index index) {
        this.index = index;
    }

    @Override
    public final IndexedNode updateChild(IndexedNode snap, ChildKey key, Node newChild, Path path, ChildSource source, ChangeAccumulator accumulator) {
        Node oldChild = snap.node.getImmediateChild(key);
        // An equal child yields the same snapshot and reports no change.
        if (oldChild.equals(newChild)) {
            return snap;
        }
        if (accumulator != null) {
            track(accumulator, key, oldChild, newChild);
        }
        return snap.updateChild(key, newChild);
    }

    @Override
    public final IndexedNode updateFullNode(IndexedNode oldSnap, IndexedNode newSnap, ChangeAccumulator accumulator) {
        if (accumulator != null) {
            // The first pass covers children of the old snapshot that the new one lacks. Children
            // present in both, or only in the new snapshot, are left to the second pass, so
            // nothing is reported twice.
            for (NamedNode child : oldSnap.node) {
                if (!newSnap.node.hasChild(child.name)) {
                    track(accumulator, child.name, child.node, newSnap.node.getImmediateChild(child.name));
                }
            }
            for (NamedNode child : newSnap.node) {
                Node oldChild = oldSnap.node.getImmediateChild(child.name);
                // Equal children are skipped. A child that is new to the snapshot is reported as
                // added only if the old lookup gave an empty node.
                if (!oldChild.equals(child.node)) {
                    track(accumulator, child.name, oldChild, child.node);
                }
            }
        }
        // The new snapshot is returned whole; the accumulator only records the differences.
        return newSnap;
    }

    private static void track(ChangeAccumulator accumulator, ChildKey key, Node oldChild, Node newChild) {
        // Example: an old child x replaced by an empty node gives CHILD_REMOVED carrying x. An
        // empty old child replaced by y gives CHILD_ADDED carrying y. When both are non-empty, the
        // result is CHILD_CHANGED with y as the node and x as oldNode.
        if (newChild.isEmpty()) {
            accumulator.trackChildChange(new Change(ChangeType.CHILD_REMOVED, IndexedNode.from(oldChild), key, null, null));
        } else if (oldChild.isEmpty()) {
            accumulator.trackChildChange(new Change(ChangeType.CHILD_ADDED, IndexedNode.from(newChild), key, null, null));
        } else {
            accumulator.trackChildChange(new Change(ChangeType.CHILD_CHANGED, IndexedNode.from(newChild), key, null, IndexedNode.from(oldChild)));
        }
    }

    @Override
    public final IndexedNode updatePriority(IndexedNode oldSnap, Node priority) {
        // Reuses oldSnap's index and sorted children as they are, so no resort happens.
        return new IndexedNode(oldSnap.node.updatePriority(priority), oldSnap.index, oldSnap.sortedChildren);
    }

    @Override
    public final boolean filtersNodes() {
        return false;
    }

    @Override
    public final IndexedFilter getIndexedFilter() {
        return this;
    }

    @Override
    public final Index getIndex() {
        return this.index;
    }
}
