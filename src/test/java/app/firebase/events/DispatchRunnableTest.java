/*
 * Robolectric tests of DispatchRunnable; each tag used here gets its own behaviour from run:
 * storing an event (0), launching a tab with the manager's session (1), launching through a
 * session callback (2), collecting a view tree (3) or initialising an app from options (4 and 5).
 * Each test builds the runnable directly and checks the side effects it leaves behind.
 */
package app.firebase.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import async.CompletionSource;

import browser.LaunchRequest;

import delivery.DecoratingBackend;

import firebasecore.AppInitResult;
import firebasecore.AppOptionsMessage;
import firebasecore.CorePluginHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import store.LocalEventStore;

import tabs.TabSessionManager;

import transport.EventRoute;
import transport.OutgoingEvent;

import views.ViewTraversal;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * The Application context is used throughout, so launched intents need NEW_TASK and are read
     * back through its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eventIsDecoratedAndStoredForRegisteredBackendOnly() {
        EventScheduler scheduler = new EventScheduler();
        scheduler.backends.byName.put("cct", new DecoratingBackend());
        for (String name : new String[] {"cct", "none"}) {
            // The event payload is the route's backend name; only "cct" has a registered backend.
            new DispatchRunnable(scheduler, new EventRoute(name), new TabSessionManager(app, "p"), new OutgoingEvent(name, new HashMap<>()), 0).run();
        }
        HashMap<String, List<OutgoingEvent>> stored = ((LocalEventStore) scheduler.guard).events;
        assertEquals(1, stored.size());
        // The stored event carries an sdk-version detail of "35" that was added on the way in.
        assertEquals("35", stored.get("cct").get(0).details.get("sdk-version"));
    }

    @Test
    public void launchNeedsSessionAndFallsBackWithoutActivity() {
        TabSessionManager manager = new TabSessionManager(app, "com.browser");
        LaunchRequest request = new LaunchRequest("https://example.org/a");
        int[] fallbacks = {0};
        Runnable fallback = () -> fallbacks[0]++;
        // With no session set yet, the tag 1 run throws IllegalStateException before launching.
        assertThrows(IllegalStateException.class, () -> new DispatchRunnable(manager, request, null, fallback, 1).run());
        manager.session = "s1";
        new DispatchRunnable(manager, request, null, fallback, 1).run();
        // No activity resolves for com.browser yet, so the fallback runs once.
        assertEquals(1, fallbacks[0]);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        // Registers an activity for this VIEW URL in com.browser so that resolveActivity now finds
        // a match.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(request.url)).setPackage("com.browser"), info);
        new DispatchRunnable(manager, request, null, fallback, 1).run();
        // The launch carries the manager's session id as the session extra.
        assertEquals("s1", shadowOf(app).getNextStartedActivity().getStringExtra("session"));
        // Tag 2: the manager as session callback launches without the session.
        new DispatchRunnable(manager, manager, request, fallback, 2).run();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(request.url, started.getDataString());
        assertNull(started.getStringExtra("session"));
        // Still one: both later launches resolved and started activities.
        assertEquals(1, fallbacks[0]);
    }

    @Test
    public void viewTreeIsCollectedAndLatchCounted() {
        FrameLayout root = new FrameLayout(app);
        FrameLayout inner = new FrameLayout(app);
        View leaf = new View(app);
        inner.addView(leaf);
        root.addView(inner);
        CountDownLatch latch = new CountDownLatch(1);
        List<View> views = new ArrayList<>();
        new DispatchRunnable(root, new ViewTraversal(), latch, views, 3).run();
        // Pre-order: parent before child, depth first.
        assertEquals(List.of(root, inner, leaf), views);
        assertEquals(0, latch.getCount());
    }

    @Test
    public void appIsInitialisedFromOptionsAndMissingKeysFail() throws Exception {
        AppOptionsMessage options = new AppOptionsMessage();
        options.appId = "id";
        // With apiKey unset, the failure names ApiKey even though appId is present.
        assertEquals("ApiKey must be set.", failure(options));
        options.apiKey = "key";
        options.appId = "";
        // An empty appId fails like a missing one.
        assertEquals("ApplicationId must be set.", failure(options));
        options.appId = "id";
        options.authDomain = "a.example.org";
        CompletionSource source = new CompletionSource();
        new DispatchRunnable(new CorePluginHandler(app), options, "main", source, 4).run();
        AppInitResult result = (AppInitResult) source.task.get();
        assertEquals("main", result.name);
        assertEquals("key", result.options.apiKey);
        // The auth domain is recorded in a static map keyed by app name.
        assertEquals("a.example.org", CorePluginHandler.authDomainsByApp.get("main"));
    }

    private String failure(AppOptionsMessage options) {
        CompletionSource source = new CompletionSource();
        new DispatchRunnable(new CorePluginHandler(app), options, "bad", source, 5).run();
        // Failures complete the source exceptionally; get wraps them in ExecutionException, whose
        // cause holds the message.
        return assertThrows(ExecutionException.class, source.task::get).getCause().getMessage();
    }
}
