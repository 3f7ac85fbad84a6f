/*
 * Listener for billing responses, with separate result and response callbacks.
 */
package listeners;

import billing.client.BillingResponse;

public interface ResultListener {
    void onResult(BillingResponse result);

    void onResponse(BillingResponse result);
}
