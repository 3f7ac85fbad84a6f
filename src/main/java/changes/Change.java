/*
 * An immutable record of one child change, built by IndexedFilter and printed as its type, key and
 * node.
 */
package changes;

import snapshot.ChildKey;
import snapshot.IndexedNode;

/** A change of one child: its new (or removed) node and, for a changed child, the old one. */
public final class Change {
    public final ChangeType eventType;
    public final IndexedNode node;
    public final ChildKey childKey;
    /**
     * IndexedFilter always leaves prevName null.
     */
    public final ChildKey prevName;
    public final IndexedNode oldNode;

    public Change(ChangeType eventType, IndexedNode node, ChildKey childKey, ChildKey prevName, IndexedNode oldNode) {
        this.eventType = eventType;
        this.node = node;
        this.childKey = childKey;
        this.prevName = prevName;
        this.oldNode = oldNode;
    }

    @Override
    public final String toString() {
        // This reads node.node, so printing a Change that was built with a null node throws.
        return this.eventType + " " + this.childKey + " " + this.node.node;
    }
}
