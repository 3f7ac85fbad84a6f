/*
 * Runnable that completes its CompletionSource with an AppInitResult built from the app's name and
 * options.
 */
package support;

import appcore.CoreApp;

import async.CompletionSource;

import firebasecore.AppInitResult;
import firebasecore.CorePluginHandler;

/** Pooled work; tag 7 completes the source with the app's init result. */
public final class DispatchTask implements Runnable {
    public final CorePluginHandler plugin;
    public final CoreApp app;
    public final CompletionSource source;
    public final int tag;

    public DispatchTask(CorePluginHandler plugin, CoreApp app, CompletionSource source, int tag) {
        this.plugin = plugin;
        this.app = app;
        this.source = source;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // Only app and source are read here; the same result is produced for every tag value.
        this.source.complete(new AppInitResult(this.app.name, this.app.options));
    }
}
