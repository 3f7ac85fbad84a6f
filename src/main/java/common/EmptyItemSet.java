/*
 * A shared set that is always empty. Because it is an AbstractSet, add is rejected with
 * UnsupportedOperationException.
 */
package common;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class EmptyItemSet extends AbstractSet {
    public static final EmptyItemSet INSTANCE = new EmptyItemSet();

    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public final int size() {
        return 0;
    }
}
