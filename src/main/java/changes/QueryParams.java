/*
 * Immutable description of a query's index, limit, direction and bounds. The limit and the start
 * and end posts may each be absent.
 */
package changes;

import snapshot.Index;
import snapshot.NamedNode;

/** A query's index, limit (null: none), direction and optional start/end posts (null: open). */
public final class QueryParams {
    public final Index index;
    public final Integer limit;
    public final boolean viewFromLeft;
    public final NamedNode start;
    public final NamedNode end;

    public QueryParams(Index index, Integer limit, boolean viewFromLeft, NamedNode start, NamedNode end) {
        this.index = index;
        this.limit = limit;
        this.viewFromLeft = viewFromLeft;
        this.start = start;
        this.end = end;
    }

    /**
     * A limit of 0 still counts as a limit; only null means there is none.
     */
    public final boolean hasLimit() {
        return this.limit != null;
    }

    public final boolean isViewFromLeft() {
        return this.viewFromLeft;
    }
}
