/*
 * Immutable pair of a billing response code and its debug message.
 */
package billing.client;

public final class BillingResponse {
    public final int responseCode;
    public final String debugMessage;

    public BillingResponse(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
