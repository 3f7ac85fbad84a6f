/*
 * Stateless class exposing one shared DEFAULT instance.
 */
package tree;

public final class NodeDefaults {
    public static final NodeDefaults DEFAULT = new NodeDefaults();
}
