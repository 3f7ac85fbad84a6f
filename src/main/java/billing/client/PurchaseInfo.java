/*
 * Takes a purchase item and a purchase token out of a response object's m and n fields at
 * construction; getPurchase returns the stored item.
 */
package billing.client;

public final class PurchaseInfo {
    public final PurchaseItem purchase;
    public final String purchaseToken;

    public PurchaseInfo(androidx.appcompat.widget.s0_2 response) {
        this.purchase = (PurchaseItem) response.m;
        this.purchaseToken = (String) response.n;
    }

    public final PurchaseItem getPurchase() {
        return this.purchase;
    }
}
