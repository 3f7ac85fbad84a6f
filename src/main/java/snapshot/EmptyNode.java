/*
 * Singleton node with no children and no priority, shared as EMPTY.
 */
package snapshot;

public final class EmptyNode extends ChildrenNode {
    public static final EmptyNode EMPTY = new EmptyNode();

    private EmptyNode() {
        super(new Children(), null);
    }
}
