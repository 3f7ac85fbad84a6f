/*
 * The fields start as null and zero and are set one by one after construction.
 */
package params;

/** The subscription update parameters a billing flow is built with. */
public final class UpdateParams {
    public String oldPurchaseToken;
    public int replacementMode;
    public String originalExternalTransactionId;

    public UpdateParams(Object unused) {
    }
}
