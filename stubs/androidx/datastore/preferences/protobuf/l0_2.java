// Stand-in for the host library's iterator adapter: tag 4 yields each map entry's key.
package androidx.datastore.preferences.protobuf;

import java.util.Iterator;
import java.util.Map;

public final class l0_2 implements Iterator<Object> {
    public final int tag;
    public final Iterator<?> source;

    public l0_2(int tag, Iterator<?> source) {
        this.tag = tag;
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final Object next() {
        Object next = this.source.next();
        return this.tag == 4 ? ((Map.Entry<?, ?>) next).getKey() : next;
    }
}
