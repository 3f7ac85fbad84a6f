// Stand-in for the Flutter engine's platform-view interface; release() disposes the view.
package io.flutter.plugin.platform;

public interface g_2 {
    void release();
}
