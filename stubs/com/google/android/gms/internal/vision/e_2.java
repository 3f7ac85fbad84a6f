// Stand-in for the vision library's builders: of a detector (m context, n options) and of a camera
// feed (m detector, n feed).
package com.google.android.gms.internal.vision;

import android.content.Context;

import camera.CameraFeed;

import detection.CodeDetector;

public class e_2 {
    public Object m;
    public Object n;

    public e_2(Context context) {
        this.m = context;
        this.n = new j2_2();
    }

    public e_2(Context context, CodeDetector detector) {
        this.m = detector;
        this.n = new CameraFeed();
    }
}
