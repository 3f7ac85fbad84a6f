/*
 * Opens a URL in a chosen browser package with a session id extra, and runs a fallback instead
 * when no activity can handle it.
 */
package tabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import browser.LaunchRequest;

public final class TabSessionManager implements SessionListener {
    public final Context context;
    public final String packageName;
    /** The established session's id, null until one is established. */
    public String session;

    public TabSessionManager(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public final void launchWithSession(LaunchRequest request, Runnable fallback) {
        // Reads the session field at call time, so a session set later is picked up.
        start(this.context, request, this.packageName, this.session, fallback);
    }

    @Override
    public final void launch(Context context, LaunchRequest request, String packageName, Runnable fallback) {
        start(context, request, packageName, null, fallback);
    }

    private static void start(Context context, LaunchRequest request, String packageName, String session, Runnable fallback) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.url)).setPackage(packageName)
                .putExtra("session", session).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking resolution first avoids ActivityNotFoundException from startActivity.
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            fallback.run();
        } else {
            context.startActivity(intent);
        }
    }
}
