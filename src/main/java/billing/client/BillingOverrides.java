/*
 * Decides whether billing override testing is on by reading a boolean flag from the app's own
 * manifest meta-data. The volatile fields hold connection and service objects, none of which this
 * class writes after construction.
 */
package billing.client;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import binding.ServiceConnector;
import callbacks.ListResultCallback;
import com.google.android.gms.internal.play_billing.s1_2;

public final class BillingOverrides {
    public final Context appContext;
    public volatile ServiceConnector connectionManager;
    public volatile ListResultCallback serviceHolder;
    public volatile OverrideConnection overrideService;
    public volatile boolean testingEnabled;

    public BillingOverrides(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Fetches this package's ApplicationInfo with GET_META_DATA and reads the
     * enableBillingOverridesTesting key, which defaults to false when absent.
     */
    public final boolean isBillingOverridesTestingEnabled() {
        Context context = this.appContext;
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            ApplicationInfo info =
                    pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            return info.metaData.getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
        } catch (Exception e) {
            s1_2.g("BillingClient", "Unable to retrieve metadata value for enableBillingOverridesTesting.", e);
            return false;
        }
    }
}
