/*
 * Routes a Consumer call to one of three targets chosen by kind, casting each value to
 * BillingResponse first.
 */
package billing.client;

import callbacks.ListResultCallback;
import listeners.ResultListener;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class DelegatingConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public DelegatingConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 gives a ListResultCallback the response with a new empty list, kind 1 hands it to
        // a ResultListener, and any other kind, such as 2, to BillingClientImpl.handleResult. The
        // target must have the type its kind expects.
        switch (this.kind) {
            case 0:
                BillingResponse result = (BillingResponse) value;
                ((ListResultCallback) this.target).onListResult(result, new ArrayList());
                break;
            case 1:
                ((ResultListener) this.target).onResult((BillingResponse) value);
                break;
            default:
                ((BillingClientImpl) this.target).handleResult((BillingResponse) value);
                break;
        }
    }
}
