/*
 * Runnable that starts the scan line's endless sweep animation for tag 9 and does nothing for
 * other tags.
 */
package tasks;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.barcode.BarcodeScannerView;

public final class ViewTask implements Runnable {
    public final int tag;
    public final BarcodeScannerView view;

    public ViewTask(int tag, BarcodeScannerView view) {
        this.tag = tag;
        this.view = view;
    }

    // Tag 9: the scan line sweeps down the centred window and back, 20 px in from its sides.
    @Override
    public final void run() {
        if (this.tag == 9) {
            float x = (this.view.container.getWidth() - BarcodeScannerView.scannerWidth) / 2 + 20;
            float top = (this.view.container.getHeight() - BarcodeScannerView.scannerHeight) / 2;
            // Start and end X are equal, so only Y moves. Example: container 1080x1920, window
            // 400x200: x = 340 + 20 = 360, Y runs from 860 to 1055.
            TranslateAnimation animation = new TranslateAnimation(x, x, top, top + BarcodeScannerView.scannerHeight - 5);
            animation.setDuration(2000L);
            animation.setRepeatCount(Animation.INFINITE);
            // REVERSE makes each repeat run back up, so one down-and-up cycle takes 4 s.
            animation.setRepeatMode(Animation.REVERSE);
            this.view.scanLine.startAnimation(animation);
        }
    }
}
