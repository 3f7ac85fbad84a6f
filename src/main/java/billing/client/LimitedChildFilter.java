/*
 * Serves two roles over the same four fields. As a NodeFilter it keeps at most limit children of a
 * snapshot, counted from the left of the index order or from the right when reverse is set, inside
 * the range of the filter object in filterHolder. It hands each result on to the IndexedFilter
 * that this holder carries. As a builder, buildSubscriptionUpdateParams reads filterHolder and
 * comparator as strings and limit as a replacement mode. The constructor decides which role an
 * instance can fill: only the QueryParams one sets up the filter fields.
 */
package billing.client;

import android.text.TextUtils;
import android.view.KeyEvent;

import changes.Change;
import changes.ChangeType;
import changes.QueryParams;
import collection.SortedChildren;
import core.Path;
import filter.ChildSource;
import filter.NodeFilter;
import indexing.IndexedFilter;
import input.KeyDispatcher;
import keys.KeyAction;
import params.UpdateParams;
import snapshot.ChildKey;
import snapshot.ChildrenNode;
import snapshot.EmptyNode;
import snapshot.Index;
import snapshot.IndexedNode;
import snapshot.NamedNode;
import snapshot.Node;
import util.Assertions;
import view.ChangeAccumulator;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Objects;

public final class LimitedChildFilter implements NodeFilter {
    /**
     * Maximum children the node filter keeps; the builder copies it as the replacement mode.
     */
    public int limit;
    /**
     * True anchors the window at the right end of the index order; in the builder, true permits
     * supplying neither purchase info nor a transaction id.
     */
    public boolean reverse;
    /**
     * The Index used for node ordering, or the original external transaction id string for the
     * builder.
     */
    public Object comparator;
    /**
     * The range filter object for node filtering, or the old purchase token string for the
     * builder.
     */
    public Object filterHolder;

    public LimitedChildFilter() {
        this.limit = 0;
    }

    /**
     * The argument is not stored; the instance starts with limit 0 and reverse true.
     */
    public LimitedChildFilter(int capacity) {
        this.limit = 0;
        this.reverse = true;
    }

    /**
     * Rejects an instance that has both an old purchase token and a transaction id, and rejects
     * one with neither when reverse is false; otherwise it copies the three values into a new
     * UpdateParams. For example, token "a", a null comparator and limit 2 give oldPurchaseToken
     * "a", replacementMode 2 and a null originalExternalTransactionId.
     */
    public final UpdateParams buildSubscriptionUpdateParams() {
        boolean hasPurchaseInfo = true;
        // The second isEmpty test is on null and so always holds, which makes hasPurchaseInfo
        // depend on the token alone.
        if (TextUtils.isEmpty((String) this.filterHolder) && TextUtils.isEmpty(null)) {
            hasPurchaseInfo = false;
        }
        boolean hasTransactionId = !TextUtils.isEmpty((String) this.comparator);
        if (hasPurchaseInfo && hasTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        } else if (!this.reverse && !hasPurchaseInfo && !hasTransactionId) {
            throw new IllegalArgumentException(
                    "Old SKU purchase information(token/id) or original external transaction id must be provided.");
        } else {
            UpdateParams builder = new UpdateParams((Object) null);
            builder.oldPurchaseToken = (String) this.filterHolder;
            builder.replacementMode = this.limit;
            builder.originalExternalTransactionId = (String) this.comparator;
            return builder;
        }
    }

    // Keeps the first `limit` children that fall inside the range and empties all others.
    @Override
    public final IndexedNode updateFullNode(IndexedNode oldSnap, IndexedNode newSnap, ChangeAccumulator accumulator) {
        IndexedNode filtered;
        Node realNode = newSnap.node;
        // A leaf or empty new snapshot has no children to window, so the result is an empty node
        // under this filter's index.
        if (!realNode.isLeafNode() && !realNode.isEmpty()) {
            EmptyNode empty = EmptyNode.EMPTY;
            // The result starts as the new node with its priority cleared, keeping the new
            // snapshot's index and sorted children; children outside the window are then emptied
            // one at a time.
            filtered = new IndexedNode(realNode.updatePriority(empty), newSnap.index, newSnap.sortedChildren);
            Iterator it;
            NamedNode startPost;
            NamedNode endPost;
            int inc;
            // In reverse the walk starts from the highest child and the holder's p entry acts as
            // the start post and o as the end post. Setting inc to -1 flips the sign of each
            // comparison, so the same tests work in both directions.
            if (this.reverse) {
                newSnap.ensureIndexed();
                // With the fallback ordering the node's own reverse iterator is used; otherwise
                // the iterator comes from the sorted children's reverse order.
                if (Objects.equals(newSnap.sortedChildren, IndexedNode.FALLBACK)) {
                    it = realNode.reverseIterator();
                } else {
                    SortedChildren children = newSnap.sortedChildren;
                    it = new androidx.datastore.preferences.protobuf.l0_2(4, children.entries.reverseIterator());
                }
                androidx.appcompat.view.g_2 rangedFilter = (androidx.appcompat.view.g_2) this.filterHolder;
                startPost = (NamedNode) rangedFilter.p;
                endPost = (NamedNode) rangedFilter.o;
                inc = -1;
            } else {
                it = newSnap.iterator();
                androidx.appcompat.view.g_2 rangedFilter = (androidx.appcompat.view.g_2) this.filterHolder;
                startPost = (NamedNode) rangedFilter.o;
                endPost = (NamedNode) rangedFilter.p;
                inc = 1;
            }
            boolean foundStart = false;
            int count = 0;
            // Example, forward with limit 2, children a, b, c, d, the start post at b and the end
            // post past d: a is emptied before the start is reached, b and c are counted, and d is
            // emptied because count has reached 2. Once foundStart is set it stays set, so the
            // kept children are contiguous.
            while (it.hasNext()) {
                NamedNode next = (NamedNode) it.next();
                if (!foundStart && ((Index) this.comparator).compare(startPost, next) * inc <= 0) {
                    foundStart = true;
                }
                // A child stays only if the start has been reached, fewer than limit children are
                // kept so far, and it does not pass the end post. Failing any one of these empties
                // it.
                if (foundStart && count < this.limit && ((Index) this.comparator).compare(next, endPost) * inc <= 0) {
                    count++;
                    continue;
                }
                filtered = filtered.updateChild(next.name, EmptyNode.EMPTY);
            }
        } else {
            EmptyNode empty = EmptyNode.EMPTY;
            Index index = (Index) this.comparator;
            filtered = new IndexedNode(empty, index);
        }
        ((IndexedFilter) ((androidx.appcompat.view.g_2) this.filterHolder).m).updateFullNode(oldSnap, filtered, accumulator);
        return filtered;
    }

    @Override
    public final IndexedFilter getIndexedFilter() {
        return (IndexedFilter) ((androidx.appcompat.view.g_2) this.filterHolder).m;
    }

    // Once the window is full, a change may push the boundary child out or pull the next one in.
    @Override
    public final IndexedNode updateChild(IndexedNode oldSnapshot, ChildKey child, Node newChild, Path path, ChildSource source, ChangeAccumulator accumulator) {
        IndexedNode filtered = oldSnapshot;
        // A child that the range filter rejects is handled as a removal.
        if (!((androidx.appcompat.view.g_2) this.filterHolder).matches(new NamedNode(child, newChild))) {
            newChild = EmptyNode.EMPTY;
        }
        // An unchanged child leaves the snapshot as it was; this includes a rejected child that
        // was already absent.
        if (oldSnapshot.node.getImmediateChild(child).equals(newChild)) {
            return oldSnapshot;
        }
        Node realNode = oldSnapshot.node;
        // Below the limit there is room, so the holder's IndexedFilter applies the change without
        // any window logic.
        if (realNode.getChildCount() < this.limit) {
            return ((IndexedFilter) ((androidx.appcompat.view.g_2) this.filterHolder).m).updateChild(oldSnapshot, child, newChild, path, source, accumulator);
        }
        // From here the snapshot is exactly full; the check fails if it holds more than limit
        // children.
        Assertions.check(realNode.getChildCount() == this.limit);
        NamedNode changedChild = new NamedNode(child, newChild);
        NamedNode boundary;
        // The boundary is the window's far edge: the max entry from the left, in reverse the
        // min. A node that is not a ChildrenNode has none.
        if (!this.reverse) {
            if (realNode instanceof ChildrenNode) {
                oldSnapshot.ensureIndexed();
                if (Objects.equals(oldSnapshot.sortedChildren, IndexedNode.FALLBACK)) {
                    ChildKey edgeKey = (ChildKey) ((ChildrenNode) realNode).children.getMaxKey();
                    boundary = new NamedNode(edgeKey, realNode.getImmediateChild(edgeKey));
                } else {
                    boundary = (NamedNode) oldSnapshot.sortedChildren.entries.getMaxEntry();
                }
            } else {
                boundary = null;
            }
        } else if (realNode instanceof ChildrenNode) {
            oldSnapshot.ensureIndexed();
            if (Objects.equals(oldSnapshot.sortedChildren, IndexedNode.FALLBACK)) {
                ChildKey edgeKey = (ChildKey) ((ChildrenNode) realNode).children.getMinKey();
                boundary = new NamedNode(edgeKey, realNode.getImmediateChild(edgeKey));
            } else {
                boundary = (NamedNode) oldSnapshot.sortedChildren.entries.getMinEntry();
            }
        } else {
            boundary = null;
        }
        // shouldAdd is the range test on the changed child, and containsKey tells whether that
        // child is already inside the window.
        boolean shouldAdd = ((androidx.appcompat.view.g_2) this.filterHolder).matches(changedChild);
        boolean containsKey = realNode.hasChild(child);
        ChangeType added = ChangeType.CHILD_ADDED;
        ChangeType removed = ChangeType.CHILD_REMOVED;
        ChildKey boundaryKey;
        Node boundaryNode;
        // For a new key, an empty value, a range rejection or a negative comparison leaves the
        // snapshot unchanged. Otherwise the new child takes the boundary's place.
        if (!containsKey) {
            if (newChild.isEmpty() || !shouldAdd) {
                return filtered;
            }
            Comparator com = (Index) this.comparator;
            // Forward, a new child that sorts after the current max stays out; in reverse, one
            // that sorts before the min stays out. A tie, with a comparison of 0, lets it in.
            if ((this.reverse ? com.compare(changedChild, boundary) : com.compare(boundary, changedChild)) < 0) {
                return filtered;
            }
            // The boundary's removal is recorded before the new child's addition.
            if (accumulator != null) {
                ChildKey removedKey = boundary.name;
                IndexedNode removedSnap = IndexedNode.from(boundary.node);
                accumulator.trackChildChange(new Change(removed, removedSnap, removedKey, null, null));
                IndexedNode addedSnap = IndexedNode.from(newChild);
                accumulator.trackChildChange(new Change(added, addedSnap, child, null, null));
            }
            // The new child is inserted here, and the final step empties the old boundary, so the
            // window stays at limit children.
            filtered = oldSnapshot.updateChild(child, newChild);
            boundaryKey = boundary.name;
            boundaryNode = EmptyNode.EMPTY;
        } else {
            Node node = realNode.getImmediateChild(child);
            ChildKey nextKey;
            // Asks the source for the next child beyond the boundary in index order, skipping the
            // changed key and any key the window already holds. This finds the first outside child
            // that could take a freed slot.
            do {
                boundary = source.nextChild((Index) this.comparator, boundary, this.reverse);
                if (boundary == null) {
                    break;
                }
                nextKey = boundary.name;
            } while (nextKey.equals(child) || realNode.hasChild(nextKey));
            int compareNext;
            // With no candidate, the changed child stays whenever the range accepts it and it is
            // non-empty.
            if (boundary == null) {
                compareNext = 1;
            } else {
                Comparator com = (Index) this.comparator;
                // A value of 0 or more means the changed child sorts no further out than the
                // candidate. For example, forward with candidate e, a child whose new value sorts
                // after e gives a negative value and is evicted.
                compareNext = this.reverse ? com.compare(changedChild, boundary)
                        : com.compare(boundary, changedChild);
            }
            // A kept child is reported as CHILD_CHANGED with its old value and updated in place,
            // and the window size is unchanged.
            if (shouldAdd && !newChild.isEmpty() && compareNext >= 0) {
                if (accumulator != null) {
                    IndexedNode newSnap = IndexedNode.from(newChild);
                    IndexedNode oldSnap = IndexedNode.from(node);
                    accumulator.trackChildChange(new Change(ChangeType.CHILD_CHANGED, newSnap, child, null, oldSnap));
                }
                return oldSnapshot.updateChild(child, newChild);
            }
            if (accumulator != null) {
                IndexedNode oldSnap = IndexedNode.from(node);
                accumulator.trackChildChange(new Change(removed, oldSnap, child, null, null));
            }
            // Otherwise the child leaves, and the candidate, if the range accepts it, fills the
            // freed slot.
            filtered = oldSnapshot.updateChild(child, EmptyNode.EMPTY);
            // With no candidate, or one the range rejects, the window shrinks by one child.
            if (boundary == null || !((androidx.appcompat.view.g_2) this.filterHolder).matches(boundary)) {
                return filtered;
            }
            if (accumulator != null) {
                ChildKey addedKey = boundary.name;
                IndexedNode addedSnap = IndexedNode.from(boundary.node);
                accumulator.trackChildChange(new Change(added, addedSnap, addedKey, null, null));
            }
            boundaryKey = boundary.name;
            boundaryNode = boundary.node;
        }
        // A step shared by both paths: it empties the evicted boundary when a new key entered, or
        // inserts the candidate when an existing child left.
        filtered = filtered.updateChild(boundaryKey, boundaryNode);
        return filtered;
    }

    @Override
    public final IndexedNode updatePriority(IndexedNode oldSnap, Node priority) {
        return oldSnap;
    }

    @Override
    public final boolean filtersNodes() {
        return true;
    }

    @Override
    public final Index getIndex() {
        return (Index) this.comparator;
    }

    /**
     * Reuses the fields for key handling: limit becomes the length of the dispatcher's KeyAction
     * array, reverse is false, and the KeyEvent goes into filterHolder.
     */
    public LimitedChildFilter(KeyDispatcher limits, KeyEvent dst) {
        this.comparator = limits;
        this.limit = ((KeyAction[]) limits.actions).length;
        this.reverse = false;
        this.filterHolder = dst;
    }

    /**
     * Builds the range filter from the same params and takes their index, and throws unless a
     * limit is set. reverse is true exactly when isViewFromLeft is false, that is, when the window
     * is anchored at the right.
     */
    public LimitedChildFilter(QueryParams src) {
        androidx.appcompat.view.g_2 rangedFilter = new androidx.appcompat.view.g_2(src);
        this.filterHolder = rangedFilter;
        this.comparator = src.index;
        if (!src.hasLimit()) {
            throw new IllegalArgumentException("Cannot get limit if limit has not been set");
        }
        this.limit = src.limit;
        this.reverse = !src.isViewFromLeft();
    }
}
