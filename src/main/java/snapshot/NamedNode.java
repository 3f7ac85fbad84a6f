/*
 * Pairs a child key with its node; the key may be null, as in the Index sentinels, so equals and
 * hashing use null-tolerant Objects helpers for it.
 */
package snapshot;

import java.util.Objects;

public final class NamedNode {
    public final ChildKey name;
    public final Node node;

    public NamedNode(ChildKey name, Node node) {
        this.name = name;
        this.node = node;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof NamedNode && Objects.equals(this.name, ((NamedNode) other).name)
                && this.node.equals(((NamedNode) other).node);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.name, this.node);
    }

    @Override
    public final String toString() {
        return this.name + "=" + this.node;
    }
}
