// Stand-in for the host library's class of this name: scanner parameters, or the app-options builder.
package androidx.appcompat.widget;

import appcore.CoreAppOptions;

public class i3_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    /** The app-options builder: a apiKey, b appId, c databaseUrl, d trackingId, e senderId, f storageBucket, g projectId. */
    public i3_2() {
    }

    public i3_2(String key, Integer scanType, Integer cameraFace, Long delayMillis, Boolean continuous, Integer scannerWidth, Integer scannerHeight) {
        this.a = key;
        this.b = scanType;
        this.c = cameraFace;
        this.d = delayMillis;
        this.e = continuous;
        this.f = scannerWidth;
        this.g = scannerHeight;
    }

    public final CoreAppOptions build() {
        return new CoreAppOptions((String) this.a, (String) this.b, (String) this.c, (String) this.d, (String) this.e, (String) this.f, (String) this.g);
    }
}
