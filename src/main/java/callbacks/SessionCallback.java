/*
 * Callback for launching a request with a package name and a fallback Runnable, plus an optional
 * no-op hook for the outcome of scheduling.
 */
package callbacks;

import android.content.Context;

import browser.LaunchRequest;

public interface SessionCallback {
    void launch(Context context, LaunchRequest request, String packageName, Runnable fallback);

    /** Told how scheduling an event ended: null when it was scheduled, else the error. */
    default void onScheduled(Exception error) {
    }
}
