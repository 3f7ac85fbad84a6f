/*
 * Builds a full-screen camera preview for barcode scanning: a SurfaceView at the bottom, a
 * ScannerOverlay that dims everything outside a centred scan window, and a thin red line sized to
 * that window. The creation arguments may override the window size. The size is kept in static
 * fields that ScannerOverlay reads when drawing, so every view in the process uses whichever size
 * was set last. The constructor wires the detector to a ScanResultHandler and the CameraFeed to a
 * FrameProcessor over that detector. It registers a call handler on a per-view channel and
 * attaches the surface callbacks last, after cameraSource is set. release() stops the camera
 * before releasing detectors and can be called again safely, since it nulls what it frees.
 */
package app.barcode;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.i3_2;

import camera.CameraFeed;
import camera.FrameProcessor;
import camera.ResultProcessor;

import com.google.android.gms.internal.vision.j2_2;
import com.google.android.gms.internal.vision.j3_2;

import detection.CodeDetector;

import io.flutter.plugin.platform.g_2;

import java.lang.reflect.Field;
import java.util.Map;

import messaging.ChannelMessenger;

import results.ScanResultHandler;

import surface.SurfaceCallbacks;

import tasks.ViewTask;

import unnamed.Values;

public final class BarcodeScannerView implements g_2 {
    /**
     * Static and shared with ScannerOverlay.onDraw, so a later view's constructor also resizes the
     * window of views that already exist.
     */
    public static int scannerWidth = 400;
    public static int scannerHeight = 200;
    public CameraFeed cameraSource;
    public final FrameLayout container;
    public CodeDetector scanner;
    public final ImageView scanLine;
    public final SurfaceView surfaceView;
    public final androidx.appcompat.view.g_2 channel;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whatever
     * thread posts it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean running = true;
    public boolean paused = false;

    public BarcodeScannerView(Context context, ChannelMessenger messenger, int viewId, Object args) {
        Map map = (Map) args;
        // A null args throws NullPointerException, and a value of the wrong type throws
        // ClassCastException; a missing key just yields null.
        i3_2 params = new i3_2((String) map.get("key"), (Integer) map.get("scanType"), (Integer) map.get("cameraFace"), (Long) map.get("delayMillis"), (Boolean) map.get("continuous"), (Integer) map.get("scannerWidth"), (Integer) map.get("scannerHeight"));
        // A null value leaves the static untouched, so it keeps the default 400 or the size left
        // by an earlier view.
        scannerWidth = params.f != null ? (Integer) params.f : scannerWidth;
        scannerHeight = params.g != null ? (Integer) params.g : scannerHeight;
        FrameLayout frameLayout = new FrameLayout(context);
        this.container = frameLayout;
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        SurfaceView surfaceView = new SurfaceView(context);
        this.surfaceView = surfaceView;
        frameLayout.addView(surfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ScannerOverlay scannerOverlay = new ScannerOverlay(context);
        frameLayout.addView(scannerOverlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(context);
        this.scanLine = imageView;
        imageView.setBackgroundColor(Color.RED);
        // The line is 40 px narrower than the window and 5 px tall, for example 360 by 5 for the
        // default 400. The width is fixed here and does not follow later size changes.
        frameLayout.addView(imageView, new FrameLayout.LayoutParams(scannerWidth - 40, 5));
        // Posting defers the task until the view's message queue runs it, after the view has been
        // added to the hierarchy.
        imageView.post(new ViewTask(9, this));
        // The view ID is appended to the channel name, so each scanner view gets its own channel.
        androidx.appcompat.view.g_2 methodChannel = new androidx.appcompat.view.g_2(messenger, Values.join("plugins.scannerkit/barcode_scanner_view_", viewId));
        this.channel = methodChannel;
        methodChannel.setMethodCallHandler(new ScannerCallHandler(this));
        com.google.android.gms.internal.vision.e_2 detectorBuilder = new com.google.android.gms.internal.vision.e_2(context);
        ((j2_2) detectorBuilder.n).barcodeFormats = 0;
        j3_2 detectorCore = new j3_2((Context) detectorBuilder.m, (j2_2) detectorBuilder.n);
        CodeDetector detector = new CodeDetector(detectorCore);
        this.scanner = detector;
        ScanResultHandler resultHandler = new ScanResultHandler(this);
        // The swap happens under the detector's lock, so a frame being delivered never sees a
        // half-replaced processor. Any earlier processor is released, leaving only this handler
        // attached.
        synchronized (detector.lock) {
            ResultProcessor previous = detector.processor;
            if (previous != null) {
                previous.release();
            }
            detector.processor = resultHandler;
        }
        com.google.android.gms.internal.vision.e_2 cameraBuilder = new com.google.android.gms.internal.vision.e_2(context, this.scanner);
        CameraFeed feed = (CameraFeed) cameraBuilder.n;
        feed.autoFocus = true;
        // This is the requested preview size in pixels, independent of the on-screen scan window.
        feed.previewWidth = 1600;
        feed.previewHeight = 1024;
        feed.frameProcessor = new FrameProcessor(feed, (CodeDetector) cameraBuilder.m);
        this.cameraSource = feed;
        surfaceView.getHolder().addCallback(new SurfaceCallbacks(1, this));
    }

    public final void release() {
        CameraFeed feed = this.cameraSource;
        if (feed != null) {
            synchronized (feed.lock) {
                // Stopping the feed first, under its lock, keeps frames from reaching a detector
                // that is being released.
                feed.stop();
                FrameProcessor processor = feed.frameProcessor;
                CodeDetector detector = processor.detector;
                if (detector != null) {
                    detector.release();
                    processor.detector = null;
                }
            }
            this.cameraSource = null;
        }
        CodeDetector detector = this.scanner;
        if (detector != null) {
            detector.release();
            this.scanner = null;
        }
        // This runs even when both fields were already null, so repeated calls only clear the
        // animation.
        this.scanLine.clearAnimation();
    }

    // The camera feed keeps its Camera in a private field, so it is read via reflection.
    public final Camera getCamera() {
        try {
            // Returns the first declared field of type Camera. If cameraSource is null, Field.get
            // throws NullPointerException, which the catch logs before returning null.
            for (Field field : CameraFeed.class.getDeclaredFields()) {
                if (field.getType() == Camera.class) {
                    field.setAccessible(true);
                    return (Camera) field.get(this.cameraSource);
                }
            }
            return null;
        } catch (Exception e) {
            Log.e("FlutterBarcodeView", "Error accessing camera: " + e.getMessage());
            return null;
        }
    }
}
