package callbacks;

import android.content.Context;

import browser.LaunchRequest;

public interface SessionCallback {
    void launch(Context context, LaunchRequest request, String packageName, Runnable fallback);
}
