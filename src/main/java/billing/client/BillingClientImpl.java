/*
 * Logs failures with their codes and forwards billing results to the listener supplied at
 * construction.
 */
package billing.client;

import com.google.android.gms.internal.play_billing.s1_2;
import listeners.ResultListener;
import overrides.OverrideHandle;

public final class BillingClientImpl implements OverrideHandle {
    public final ResultListener listener;

    public BillingClientImpl(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Example: code 3, apiType 2 and OVERRIDE_ERROR give the text "Failure 3 for api type 2: 6 An
     * error occurred while retrieving billing override.", which is passed on with the tag
     * "BillingClient".
     */
    public final void reportFailure(int code, int apiType, BillingResponse result) {
        s1_2.f("BillingClient", "Failure " + code + " for api type " + apiType + ": " + result.responseCode + " " + result.debugMessage);
    }

    public final void handleResult(BillingResponse result) {
        this.listener.onResult(result);
    }
}
