/*
 * Contract for applying child, full-node and priority updates to an indexed snapshot. Child
 * changes go to an optional accumulator, and the filter exposes its index.
 */
package filter;

import core.Path;
import snapshot.ChildKey;
import snapshot.Index;
import snapshot.IndexedNode;
import snapshot.Node;
import view.ChangeAccumulator;

public interface NodeFilter {
    IndexedNode updateChild(IndexedNode snap, ChildKey key, Node newChild, Path path, ChildSource source, ChangeAccumulator accumulator);

    IndexedNode updateFullNode(IndexedNode oldSnap, IndexedNode newSnap, ChangeAccumulator accumulator);

    IndexedNode updatePriority(IndexedNode oldSnap, Node priority);

    boolean filtersNodes();

    NodeFilter getIndexedFilter();

    Index getIndex();
}
