/*
 * Callback that receives a billing response together with a raw list of items.
 */
package callbacks;

import billing.client.BillingResponse;

import java.util.List;

public interface ListResultCallback {
    void onListResult(BillingResponse result, List items);
}
