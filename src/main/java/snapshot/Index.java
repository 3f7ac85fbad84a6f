/*
 * Orders named children with the two sentinels fixed first and last by identity, handing real
 * children to compareChildren.
 */
package snapshot;

import java.util.Comparator;

/** An order of children; lowest and highest are posts before and after every child. */
public abstract class Index implements Comparator<NamedNode> {
    public final NamedNode lowest = new NamedNode(null, EmptyNode.EMPTY);
    public final NamedNode highest = new NamedNode(null, EmptyNode.EMPTY);

    @Override
    public final int compare(NamedNode a, NamedNode b) {
        // Identity, not equals: lowest and highest have equal name and node, so equals could not
        // tell them apart.
        if (a == b) {
            return 0;
        }
        if (a == this.lowest || b == this.highest) {
            return -1;
        }
        return a == this.highest || b == this.lowest ? 1 : compareChildren(a, b);
    }

    protected abstract int compareChildren(NamedNode a, NamedNode b);
}
