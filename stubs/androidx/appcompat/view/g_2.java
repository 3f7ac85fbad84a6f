// Stand-in for the host library's class of this name, which serves three roles by constructor: a
// method channel (m messenger, n name), an image frame (m metadata, n image bytes, o rotation, p
// bitmap) and a range filter (m IndexedFilter, o start post, p end post).
package androidx.appcompat.view;

import changes.QueryParams;

import image.FrameMetadata;
import indexing.IndexedFilter;

import java.util.function.BiFunction;

import messaging.ChannelMessenger;

import snapshot.Index;
import snapshot.NamedNode;

public class g_2 {
    public Object m;
    public Object n;
    public Object o;
    public Object p;

    public g_2(ChannelMessenger messenger, String name) {
        this.m = messenger;
        this.n = name;
    }

    public g_2() {
        this.m = new FrameMetadata();
    }

    public g_2(QueryParams params) {
        this.m = new IndexedFilter(params.index);
        this.o = params.start != null ? params.start : params.index.lowest;
        this.p = params.end != null ? params.end : params.index.highest;
    }

    /** Whether the node lies between the start and end posts, both included. */
    public final boolean matches(NamedNode node) {
        Index index = ((IndexedFilter) this.m).index;
        return index.compare((NamedNode) this.o, node) <= 0 && index.compare(node, (NamedNode) this.p) <= 0;
    }

    /** Registers the channel's handler of calls from Dart. */
    @SuppressWarnings("unchecked")
    public final void setMethodCallHandler(Object handler) {
        ((ChannelMessenger) this.m).setHandler((String) this.n, (BiFunction<String, Object, Object>) handler);
    }

    /** Sends a method call with its arguments to Dart. */
    public final void invokeMethod(String method, Object arguments) {
        ((ChannelMessenger) this.m).send((String) this.n, method, arguments);
    }
}
