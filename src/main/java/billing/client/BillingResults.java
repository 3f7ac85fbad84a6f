/*
 * A shared preset response with code 6 and a fixed debug message.
 */
package billing.client;

public final class BillingResults {
    public static final BillingResponse OVERRIDE_ERROR = new BillingResponse(6, "An error occurred while retrieving billing override.");
}
