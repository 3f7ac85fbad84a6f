/*
 * Lets a filter ask for a neighbouring child under a given index.
 */
package filter;

import snapshot.Index;
import snapshot.NamedNode;

/** Gives the child after (or, reversed, before) a given one in the full data. */
public interface ChildSource {
    NamedNode nextChild(Index index, NamedNode child, boolean reverse);
}
