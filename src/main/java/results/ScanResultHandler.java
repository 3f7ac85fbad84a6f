/*
 * Sends decoded texts from the detector to Dart through the scanner view, honouring the view's
 * running and paused flags.
 */
package results;

import app.barcode.BarcodeScannerView;

import camera.ResultProcessor;

import java.util.List;

public final class ScanResultHandler implements ResultProcessor {
    public final BarcodeScannerView view;

    public ScanResultHandler(BarcodeScannerView view) {
        this.view = view;
    }

    // Each decoded text goes to Dart on the main thread as "onBarcodeScanned".
    @Override
    public final void receiveDetections(List<String> texts) {
        // Texts that arrive while the scanner is paused or stopped are dropped, not kept for
        // later.
        if (this.view.running && !this.view.paused) {
            for (String text : texts) {
                this.view.mainHandler.post(() -> this.view.channel.invokeMethod("onBarcodeScanned", text));
            }
        }
    }

    // Texts still waiting to be sent are dropped.
    @Override
    public final void release() {
        // A null token removes every pending callback and message on this handler, not only the
        // posted texts.
        this.view.mainHandler.removeCallbacksAndMessages(null);
    }
}
