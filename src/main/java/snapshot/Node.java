/*
 * Implemented by LeafNode and ChildrenNode; in both, the update methods return a new node and
 * leave the receiver unchanged.
 */
package snapshot;

import java.util.Iterator;

/** An immutable snapshot value: a leaf or children by key, with an optional priority. */
public interface Node extends Iterable<NamedNode> {
    boolean isLeafNode();

    boolean isEmpty();

    Node updatePriority(Node priority);

    Iterator<NamedNode> reverseIterator();

    Node getImmediateChild(ChildKey key);

    Node updateImmediateChild(ChildKey key, Node child);

    int getChildCount();

    boolean hasChild(ChildKey key);
}
