/*
 * A Runnable that stores four untyped slots and an int tag, then dispatches on the tag in run().
 * Tag 0 schedules an event through a named transport backend. Tags 1 and 2 launch a request
 * through a tab session. Tag 3 visits a view tree. Any other tag initialises a core app from an
 * options message. Callers must put objects of the types that case expects into the slots, or
 * run() throws ClassCastException.
 */
package app.firebase.events;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.i3_2;

import appcore.CoreApp;
import appcore.CoreAppOptions;

import async.CompletionSource;

import backends.TransportBackend;

import browser.LaunchRequest;

import callbacks.SessionCallback;

import common.Util;

import delivery.DecoratingBackend;

import firebasecore.AppInitResult;
import firebasecore.AppOptionsMessage;
import firebasecore.CorePluginHandler;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Logger;

import store.LocalEventStore;

import support.DispatchTask;

import tabs.SessionListener;
import tabs.TabSessionManager;

import transport.EventRoute;
import transport.OutgoingEvent;

import views.ViewTraversal;

public final class DispatchRunnable implements Runnable {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Chosen at construction and fixed, so each instance always performs the same one of the five
     * actions.
     */
    public final int tag;

    public DispatchRunnable(Object first, Object second, Object third, Object fourth, int tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                EventScheduler scheduler = (EventScheduler) first;
                EventRoute event = (EventRoute) second;
                SessionCallback callback = (SessionCallback) third;
                OutgoingEvent payload = (OutgoingEvent) fourth;
                // Calling getClass() throws NullPointerException at once if the scheduler is null.
                scheduler.getClass();
                Logger logger = EventScheduler.LOGGER;
                try {
                    // With no backend registered under that name, the job logs a warning, schedules
                    // nothing and hands the callback the error.
                    final TransportBackend backend = scheduler.backends.lookup(event.backendName);
                    if (backend == null) {
                        String message = String.format("Transport backend '%s' is not registered", event.backendName);
                        logger.warning(message);
                        callback.onScheduled(new IllegalArgumentException(message));
                    } else {
                        // If the backend is not a DecoratingBackend, the ClassCastException is
                        // caught below and handed to the callback.
                        OutgoingEvent decorated = ((DecoratingBackend) backend).decorate(payload);
                        ((LocalEventStore) scheduler.guard).runGuarded(new ScheduleTask(scheduler, event, decorated, 0));
                        // A null argument signals success and is passed only after runGuarded has
                        // returned without throwing.
                        callback.onScheduled(null);
                    }
                } catch (Exception error) {
                    // Errors are logged and handed to the callback rather than rethrown, so the thread
                    // running this survives.
                    logger.warning("Error scheduling event " + error.getMessage());
                    callback.onScheduled(error);
                }
                break;
            case 1:
                TabSessionManager sessionManager = (TabSessionManager) first;
                LaunchRequest request = (LaunchRequest) second;
                // The third slot is not used for this tag.
                Runnable fallback = (Runnable) fourth;
                if (sessionManager.session == null) {
                    // This exception is not caught here, so it propagates to whatever thread runs
                    // this task.
                    throw new IllegalStateException("mSession is null in launchWhenSessionEstablished");
                } else {
                    sessionManager.launchWithSession(request, fallback);
                }
                break;
            case 2:
                TabSessionManager tabManager = (TabSessionManager) first;
                SessionListener listener = (SessionListener) second;
                LaunchRequest launchRequest = (LaunchRequest) third;
                Runnable launchFallback = (Runnable) fourth;
                // The manager supplies the context and package name; the launch itself is left to
                // the listener.
                listener.launch(tabManager.context, launchRequest, tabManager.packageName, launchFallback);
                break;
            case 3:
                ViewTraversal.visit((View) first, (ViewTraversal) second, (CountDownLatch) third, (List) fourth);
                break;
            default:
                CorePluginHandler plugin = (CorePluginHandler) first;
                AppOptionsMessage settings = (AppOptionsMessage) second;
                String app = (String) third;
                CompletionSource completionsource = (CompletionSource) fourth;
                // Calling getClass() throws NullPointerException at once for a null plugin, which
                // the catch below turns into a failed completion.
                plugin.getClass();
                try {
                    i3_2 builder = new i3_2();
                    String apikey = settings.apiKey;
                    // Only the API key and application ID are required to be non-empty; the other
                    // options are copied as given and may be null.
                    Util.requireNonEmpty(apikey, "ApiKey must be set.");
                    builder.a = apikey;
                    String appid = settings.appId;
                    Util.requireNonEmpty(appid, "ApplicationId must be set.");
                    builder.b = appid;
                    builder.c = settings.databaseUrl;
                    builder.e = settings.senderId;
                    builder.g = settings.projectId;
                    builder.f = settings.storageBucket;
                    builder.d = settings.trackingId;
                    CoreAppOptions options = builder.build();
                    try {
                        // Looper.prepare throws if this thread already has a looper, and that is
                        // swallowed, so this works on threads with or without a looper.
                        Looper.prepare();
                    } catch (Exception ignored) {
                    }
                    String authDomain = settings.authDomain;
                    if (authDomain != null) {
                        // Stored in a static map keyed by app name, and only when present.
                        CorePluginHandler.authDomainsByApp.put(app, authDomain);
                    }

                    CoreApp firebase = CoreApp.initialize(plugin.context, options, app);

                    final CompletionSource apptask = new CompletionSource();
                    FlutterFirebasePlugin.cachedThreadPool.execute(
                            new DispatchTask(plugin, firebase, apptask, 7));

                    // Blocks this thread until the task run on the cached thread pool completes
                    // apptask.
                    AppInitResult result = (AppInitResult) Util.await(apptask.task);
                    completionsource.complete(result);

                } catch (Exception error) {
                    // Every failure, including the validation checks above, is reported through
                    // the completion source instead of being thrown.
                    completionsource.fail(error);
                }
                break;
        }
    }
}
