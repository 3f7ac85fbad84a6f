package androidx.appcompat.view;

import image.FrameMetadata;

import java.util.function.BiFunction;

import messaging.ChannelMessenger;

/**
 * Stand-in for the host library's class of this name, which serves three roles by constructor:
 * a method channel (m messenger, n name), an image frame (m metadata, n image bytes, o rotation,
 * p bitmap) and a range filter.
 */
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

    /** Registers the channel's handler of calls from Dart. */
    @SuppressWarnings("unchecked")
    public final void I(Object handler) {
        ((ChannelMessenger) this.m).setHandler((String) this.n, (BiFunction<String, Object, Object>) handler);
    }

    /** Sends a method call with its arguments to Dart. */
    public final void invokeMethod(String method, Object arguments) {
        ((ChannelMessenger) this.m).send((String) this.n, method, arguments);
    }
}
