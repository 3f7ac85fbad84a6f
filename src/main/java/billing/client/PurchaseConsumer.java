/*
 * Passes each accepted value, cast to BillingResponse, to the stored ResultListener's onResponse.
 * The RequestInfo given at construction is kept alongside the listener.
 */
package billing.client;

import listeners.ResultListener;
import requests.RequestInfo;

import java.util.function.Consumer;

public final class PurchaseConsumer implements Consumer {
    public final ResultListener listener;
    public final RequestInfo sourceHolder;

    public PurchaseConsumer(RequestInfo receiver, ResultListener listener) {
        this.listener = listener;
        this.sourceHolder = receiver;
    }

    @Override
    public final void accept(Object value) {
        ResultListener listener = this.listener;
        RequestInfo sourceHolder = this.sourceHolder;
        // A value that is not a BillingResponse fails this cast before the listener is called.
        BillingResponse result = (BillingResponse) value;
        String label = sourceHolder.label;
        listener.onResponse(result);
    }
}
