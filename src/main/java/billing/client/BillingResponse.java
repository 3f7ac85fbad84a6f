package billing.client;

public final class BillingResponse {
    public final int a;
    public final String debugMessage;

    public BillingResponse(int a, String debugMessage) {
        this.a = a;
        this.debugMessage = debugMessage;
    }
}
