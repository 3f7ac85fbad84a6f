/*
 * Holds an Android Handler given at construction and an untyped, initially empty HashMap of
 * clients.
 */
package api;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public final class ApiManager {
    public final Handler handler;
    public final Map clients = new HashMap();

    public ApiManager(Handler handler) {
        this.handler = handler;
    }
}
