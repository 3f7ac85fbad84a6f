/*
 * Checks billing client pieces one at a time. BillingOverrides reads a flag from the app's
 * manifest metadata, and BillingOverrideErrorHandler logs failures and still runs its completion.
 * ConnectionListener posts a connection result to the ApiClient registered for its key, consumers
 * route a BillingResponse to the right callback, and MultiWrapper passes a proxy activity's result
 * to its ResultReceiver. The test class is itself the ResultListener that gets routed results, so
 * routing is checked through the order of strings in seen. Log output is read back from
 * Robolectric's ShadowLog by tag.
 */
package billing.client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import api.ApiClient;
import api.ApiKey;
import api.ApiManager;
import app.wrapper.LaunchResult;
import app.wrapper.MultiWrapper;
import callbacks.ListResultCallback;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.gson.JsonIOException;
import connection.ConnectionResult;
import listeners.ResultListener;
import requests.RequestInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest implements ResultListener {
    /**
     * Records each callback as text; JUnit makes a new instance for each test, so it starts empty
     * in every test.
     */
    final List<String> seen = new ArrayList<>();

    public void onResult(BillingResponse result) {
        this.seen.add("result " + result.responseCode);
    }

    public void onResponse(BillingResponse result) {
        this.seen.add("response " + result.responseCode);
    }

    /**
     * Joins all log entries for the tag into one string that tests can search.
     */
    static String logs(String tag) {
        return ShadowLog.getLogsForTag(tag).toString();
    }

    @Test
    public void overridesTestingFlagFromMetaData() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Created once before the loop, so the differing answers below show the flag is read again
        // on each call.
        BillingOverrides overrides = new BillingOverrides(context);
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        Bundle flag = new Bundle();
        flag.putBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", true);
        String enabled = "";
        // Tries no metadata, metadata without the key, and the key set to true; reinstalling the
        // package makes the next getPackageInfo see the new bundle.
        for (Bundle bundle : new Bundle[] {null, new Bundle(), flag}) {
            info.applicationInfo.metaData = bundle;
            shadowOf(context.getPackageManager()).installPackage(info);
            enabled += overrides.isBillingOverridesTestingEnabled();
        }
        assertEquals("falsefalsetrue", enabled);
        // At least one pass must log this; the assertion does not fix which.
        assertTrue(logs("BillingClient").contains("Unable to retrieve metadata"));
    }

    @Test
    public void overrideFailureReportsCodeThenCompletes() {
        int[] runs = {0};
        BillingClientImpl client = new BillingClientImpl(null);
        // The two constructors take the client, the 1 and the runnable in different positions;
        // each handler must run the runnable exactly once, bringing runs to 2.
        new BillingOverrideErrorHandler(client, 1, null, () -> runs[0]++).onFailure(new TimeoutException());
        new BillingOverrideErrorHandler(1, client, () -> runs[0]++, null).onFailure(new IllegalStateException());
        assertEquals(2, runs[0]);
        // (?s) lets .* cross line breaks; the timeout is logged with 114 and the
        // IllegalStateException with 107, in that order, both for api type 28 with response 6.
        assertTrue(logs("BillingClient").matches("(?s).*Failure 114 for api type 28: 6.*Failure 107 for api type 28: 6.*"));
        // The timeout also leaves a timed out message under the separate BillingClientTesting tag.
        assertTrue(logs("BillingClientTesting").contains("timed out"));
    }

    @Test
    public void connectionResultReachesRegisteredClientOnHandler() {
        // Results are delivered by posting to this main-looper handler, not by a direct call.
        ApiManager manager = new ApiManager(new Handler(Looper.getMainLooper()));
        ApiKey key = new ApiKey();
        ApiClient client = new ApiClient();
        manager.clients.put(key, client);
        ConnectionResult result = new ConnectionResult();
        new ConnectionListener(manager, null, key).onConnectionResult(result);
        // Nothing has arrived before the looper runs, so delivery is deferred.
        assertNull(client.connectionResult);
        // A listener whose key has no registered client must not fail, and its result reaches no
        // one.
        new ConnectionListener(manager, null, new ApiKey()).onConnectionResult(new ConnectionResult());
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper runs, the registered client holds the very result its listener got.
        assertSame(result, client.connectionResult);
    }

    @Test
    public void consumersRouteByKind() {
        // Kind 0 calls a ListResultCallback with the result and an empty list, recorded as list
        // 0[].
        new DelegatingConsumer(0, (ListResultCallback) (result, items) -> this.seen.add("list " + result.responseCode + items)).accept(new BillingResponse(0, ""));
        // Kind 1 hands the result to a ResultListener's onResult, and kind 2 reaches the same
        // onResult through a BillingClientImpl built around this listener.
        new DelegatingConsumer(1, this).accept(new BillingResponse(1, ""));
        new DelegatingConsumer(2, new BillingClientImpl(this)).accept(new BillingResponse(2, ""));
        // PurchaseConsumer delivers through onResponse instead.
        new PurchaseConsumer(new RequestInfo("label"), this).accept(new BillingResponse(3, ""));
        assertEquals("[list 0[], result 1, result 2, response 3]", this.seen.toString());
    }

    @Test
    public void jsonValueHolderThrowsAndPrints() {
        // construct fails with a JsonIOException whose message is the source's text abc.
        assertEquals("abc", assertThrows(JsonIOException.class, () -> new JsonValueHolder(new TextSource("abc")).construct()).getMessage());
        // The holder built from a string and a number prints the string in angle brackets.
        assertEquals("<abc>", new JsonValueHolder("abc", 4).toString());
    }

    @Test
    public void alternativeBillingResultReachesReceiverAndFinishes() {
        ProxyBillingActivityV2 activity = Robolectric.buildActivity(ProxyBillingActivityV2.class).create().get();
        Bundle[] got = new Bundle[1];
        // A ResultReceiver with a null handler runs onReceiveResult directly inside send, so got
        // is filled without running the looper; the code is copied into the extras so both can be
        // checked together.
        activity.G = new ResultReceiver(null) {
            protected void onReceiveResult(int code, Bundle extras) {
                extras.putInt("code", code);
                got[0] = extras;
            }
        };
        MultiWrapper callback = new MultiWrapper(0, activity);
        // Result code -1 (Activity.RESULT_OK) with response code 0 finishes the activity and logs
        // nothing under its tag.
        callback.onResult(new LaunchResult(-1, new Intent().putExtra("RESPONSE_CODE", 0)));
        assertTrue(activity.isFinishing());
        assertEquals("[]", logs("ProxyBillingActivityV2"));
        // Result code 0 (RESULT_CANCELED) with response 3 still forwards the response code and
        // debug message to the receiver, and logs a warning naming both codes.
        callback.onResult(new LaunchResult(0, new Intent().putExtra("RESPONSE_CODE", 3).putExtra("DEBUG_MESSAGE", "x")));
        // Compares 3 followed by x with the received code and message joined the same way.
        assertEquals(3 + "x", got[0].getInt("code") + got[0].getString("DEBUG_MESSAGE"));
        assertTrue(logs("ProxyBillingActivityV2").contains("resultCode 0 and billing's responseCode: 3"));
    }
}
