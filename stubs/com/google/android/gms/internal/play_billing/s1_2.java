// Stand-in for Play Billing's logging and result-reading helper.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import billing.client.BillingResponse;

public final class s1_2 {
    // Reads the result an activity returned; no intent or no extras is an error (6).
    public static BillingResponse c(Intent intent, String tag) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            f(tag, "Got null intent!");
            return new BillingResponse(6, "An internal error occurred.");
        }
        return new BillingResponse(extras.getInt("RESPONSE_CODE", 6), extras.getString("DEBUG_MESSAGE", ""));
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
