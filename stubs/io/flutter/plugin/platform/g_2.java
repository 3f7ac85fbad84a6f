package io.flutter.plugin.platform;

/** Stand-in for the Flutter engine's platform-view interface; release() disposes the view. */
public interface g_2 {
    void release();
}
