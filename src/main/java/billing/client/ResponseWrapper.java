/*
 * Extends k_2 and keeps one u6_2 response in a final field set by the constructor.
 */
package billing.client;

import com.google.android.gms.internal.play_billing.u6_2;

public final class ResponseWrapper extends com.google.android.gms.internal.play_billing.k_2 {
    public final u6_2 response;

    public ResponseWrapper(u6_2 response) {
        this.response = response;
    }
}
