/*
 * Handles a failed billing override lookup: onFailure calls the owner's reportFailure with 114 for
 * a TimeoutException or 107 for any other throwable, both with 28 and
 * BillingResults.OVERRIDE_ERROR. It then passes a matching message and the throwable to s1_2.g
 * under "BillingClientTesting", and runs the completion object last, whichever branch ran. Either
 * constructor fills the same four fields. onFailure casts the owner to BillingClientImpl and the
 * completion object to Runnable, so both must be of those types.
 */
package billing.client;

import com.google.android.gms.internal.play_billing.s1_2;
import completion.CompletionCallback;
import overrides.OverrideHandle;
import results.ResultSink;
import tasks.CompletionTask;

import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;

public final class BillingOverrideErrorHandler {
    public final int requestCode;
    /**
     * A CompletionTask or a CompletionCallback, depending on the constructor; onFailure runs it
     * once failure handling is done.
     */
    public final Object completionRunnable;
    public final Object billingOverrideService;
    /**
     * A ResultSink or a Consumer, depending on the constructor; onFailure does not use it.
     */
    public final Object callback;

    public BillingOverrideErrorHandler(int requestCode, OverrideHandle service, CompletionTask completion, ResultSink listener) {
        this.callback = listener;
        this.requestCode = requestCode;
        this.completionRunnable = completion;
        this.billingOverrideService = service;
    }

    public final void onFailure(Throwable t) {
        String message;
        BillingClientImpl owner = (BillingClientImpl) this.billingOverrideService;
        // A null throwable fails the instanceof test and takes the 107 branch.
        if (t instanceof TimeoutException) {
            owner.reportFailure(114, 28, BillingResults.OVERRIDE_ERROR);
            message = "Asynchronous call to Billing Override Service timed out.";
        } else {
            owner.reportFailure(107, 28, BillingResults.OVERRIDE_ERROR);
            message = "An error occurred while retrieving billing override.";
        }
        s1_2.g("BillingClientTesting", message, t);
        ((Runnable) this.completionRunnable).run();
    }

    public BillingOverrideErrorHandler(BillingClientImpl owner, int requestCode, Consumer callback, CompletionCallback completion) {
        this.requestCode = requestCode;
        this.callback = callback;
        this.completionRunnable = completion;
        this.billingOverrideService = owner;
    }
}
