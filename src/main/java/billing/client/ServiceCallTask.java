/*
 * Extends b_2 and holds a ResultListener, a ServiceCallback and a request code, all final and set
 * once in the constructor; it defines no behaviour of its own.
 */
package billing.client;

import listeners.ResultListener;

public final class ServiceCallTask extends com.google.android.gms.internal.play_billing.b_2 {
    public final ResultListener source;
    public final ServiceCallback callback;
    public final int requestCode;

    public ServiceCallTask(ResultListener source, ServiceCallback callback, int requestCode) {
        this.source = source;
        this.callback = callback;
        this.requestCode = requestCode;
    }
}
