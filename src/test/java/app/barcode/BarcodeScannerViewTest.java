/*
 * Robolectric tests of BarcodeScannerView: each opens a view with its own id through
 * ScannerExampleTest.open, then drives it with method-channel calls, synthetic camera frames or a
 * recording Canvas. The fake EngineMessenger records the registered handlers and every message
 * sent to Dart, and the assertions inspect both.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;
import android.view.animation.TranslateAnimation;

import camera.CameraFeed;

import detection.CodeDetector;

import host.EngineMessenger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import results.ScanResultHandler;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerViewTest {
    private final EngineMessenger engine = new EngineMessenger();

    @Test
    public void opensViewAndKeepsSharedSizeWhenArgsMissThem() {
        // The first view sets the scanner size to 300x150; the second, opened without size args,
        // must still see those values because the sizes are static fields.
        BarcodeScannerView view = ScannerExampleTest.open(this.engine, 3, Map.of("scannerWidth", 300, "scannerHeight", 150));
        assertTrue(view.container.getChildAt(1) instanceof ScannerOverlay);
        assertTrue(view.scanLine.getAnimation() instanceof TranslateAnimation);
        // Each view registers its call handler under a channel name ending in its view id.
        assertTrue(this.engine.handlers.get("plugins.scannerkit/barcode_scanner_view_3") instanceof ScannerCallHandler);
        assertTrue(view.scanner.processor instanceof ScanResultHandler);
        ScannerExampleTest.open(this.engine, 4, Map.of());
        assertEquals(300, BarcodeScannerView.scannerWidth);
        assertEquals(150, BarcodeScannerView.scannerHeight);
    }

    @Test
    public void callsFromDartPauseResumeStopTorchAndRelease() throws Exception {
        BarcodeScannerView view = ScannerExampleTest.open(this.engine, 5, Map.of());
        String channel = "plugins.scannerkit/barcode_scanner_view_5";
        byte[] frame = ScannerExampleTest.qrFrame("code");
        // Each call is followed by one frame and a looper drain; across pause, resume and stop,
        // exactly one frame may reach Dart.
        for (String method : new String[] {"pause", "resume", "stop"}) {
            this.engine.call(channel, method, null);
            shadowOf(view.getCamera()).invokePreviewCallback(frame);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, this.engine.sent.size());
        // Torch returns true and sets FLASH_MODE_TORCH while a camera is open; after release it
        // returns false.
        assertEquals(true, this.engine.call(channel, "torch", true));
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, view.getCamera().getParameters().getFlashMode());
        this.engine.call(channel, "release", null);
        assertNull(view.getCamera());
        assertEquals(false, this.engine.call(channel, "torch", true));
    }

    @Test
    public void releaseStopsCameraAndDetectorsTwiceHarmlessly() throws Exception {
        BarcodeScannerView view = ScannerExampleTest.open(this.engine, 6, Map.of());
        Camera camera = view.getCamera();
        CameraFeed feed = view.cameraSource;
        CodeDetector detector = view.scanner;
        // A second release must not throw once the camera is already gone.
        view.release();
        view.release();
        assertTrue(shadowOf(camera).isReleased());
        assertNull(view.getCamera());
        assertNull(detector.processor);
        assertNull(view.scanLine.getAnimation());
        // A frame fed straight into the kept feed after release must send nothing to Dart.
        feed.frameProcessor.receiveFrame(ScannerExampleTest.qrFrame("late"), 640, 480);
        ShadowLooper.idleMainLooper();
        assertTrue(this.engine.sent.isEmpty());
    }

    @Test
    public void overlayMasksRoundCentredWindowAndDrawsBorder() {
        BarcodeScannerView view = ScannerExampleTest.open(this.engine, 8, Map.of("scannerWidth", 400, "scannerHeight", 200));
        ScannerOverlay overlay = (ScannerOverlay) view.container.getChildAt(1);
        // A 400x200 window in 1080x1920 is centred at left (1080-400)/2 = 340 and top (1920-200)/2
        // = 860, giving right 740 and bottom 1060.
        overlay.layout(0, 0, 1080, 1920);
        List<String> rects = new ArrayList<>();
        overlay.onDraw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                // Records each rectangle as truncated ints, suffixed B when drawn with the border
                // paint.
                rects.add((int) left + "," + (int) top + "," + (int) right + "," + (int) bottom + (paint == overlay.borderPaint ? "B" : ""));
            }
        });
        // Four mask bands, above, left of, right of and below the window, then the border around
        // it.
        assertEquals(List.of("0,0,1080,860", "0,860,340,1060", "740,860,1080,1060", "0,1060,1080,1920", "340,860,740,1060B"), rects);
    }
}
