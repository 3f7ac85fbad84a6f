/*
 * Robolectric example test plus shared helpers: open builds a BarcodeScannerView through
 * ScannerConfig as the engine would, and qrFrame renders a QR code into a camera-sized byte frame.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import host.EngineMessenger;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The example: a QR code in a camera frame reaches Dart. */
@RunWith(RobolectricTestRunner.class)
public class ScannerExampleTest {
    @Test
    public void qrCodeInPreviewFrameReachesDart() throws Exception {
        EngineMessenger engine = new EngineMessenger();
        BarcodeScannerView view = open(engine, 7, Map.of());
        shadowOf(view.getCamera()).invokePreviewCallback(qrFrame("hello from the camera"));
        // Runs pending main-looper tasks before the assertion checks sent.
        ShadowLooper.idleMainLooper();
        System.out.println("Dart received: " + engine.sent);
        // Expects one message: the view's channel, the method onBarcodeScanned and the decoded
        // text.
        assertEquals(List.of(Arrays.asList("plugins.scannerkit/barcode_scanner_view_7", "onBarcodeScanned", "hello from the camera")), engine.sent);
    }

    // Creates a view as the engine does, shows it and creates its surface.
    static BarcodeScannerView open(EngineMessenger engine, int viewId, Map<String, Object> args) {
        BarcodeScannerView view = new ScannerConfig(engine).create(Robolectric.setupActivity(Activity.class), viewId, args);
        ((Activity) view.container.getContext()).setContentView(view.container);
        ShadowLooper.idleMainLooper();
        // The callbacks are invoked by hand on the fake holder so that surface-dependent setup
        // runs.
        for (SurfaceHolder.Callback callback : shadowOf(view.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.surfaceView.getHolder());
        }
        return view;
    }

    static byte[] qrFrame(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // A 640x480 luma plane plus half as many chroma bytes, a 4:2:0 preview layout of 460800
        // bytes; the chroma bytes stay zero.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                // The 300x300 code is centred: (640-300)/2 = 170 and (480-300)/2 = 90, so it
                // covers x 170..469 and y 90..389.
                boolean dark = x >= 170 && x < 470 && y >= 90 && y < 390 && matrix.get(x - 170, y - 90);
                frame[y * 640 + x] = dark ? 0 : (byte) 255;
            }
        }
        return frame;
    }
}
