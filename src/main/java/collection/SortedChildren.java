/*
 * Copies a node's children into a TreeMap that uses the given index as its comparator. It offers
 * descending iteration and access to the first and last keys.
 */
package collection;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import snapshot.Index;
import snapshot.NamedNode;
import snapshot.Node;

/** A node's children ordered by an index, as the keys of `entries`. */
public final class SortedChildren {
    public final Entries entries;

    public SortedChildren(Node node, Index index) {
        this.entries = new Entries(index);
        for (NamedNode child : node) {
            // Children that the index compares as equal share one key, and the later put replaces
            // the earlier value.
            this.entries.put(child, child.node);
        }
    }

    public static final class Entries extends TreeMap<NamedNode, Node> {
        public Entries(Index index) {
            super(index);
        }

        public final Iterator<Map.Entry<NamedNode, Node>> reverseIterator() {
            return this.descendingMap().entrySet().iterator();
        }

        /**
         * firstKey and lastKey throw NoSuchElementException when the node has no children.
         */
        public final NamedNode getMinEntry() {
            return this.firstKey();
        }

        public final NamedNode getMaxEntry() {
            return this.lastKey();
        }
    }
}
