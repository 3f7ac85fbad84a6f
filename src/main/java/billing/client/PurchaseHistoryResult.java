/*
 * Pairs a BillingResponse with its list of history items, keeping the same list object that was
 * passed in.
 */
package billing.client;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseHistoryResult {
    public final List items;
    public final BillingResponse owner;

    public PurchaseHistoryResult(BillingResponse owner, ArrayList items, int remainder) {
        this.items = items;
        this.owner = owner;
    }
}
