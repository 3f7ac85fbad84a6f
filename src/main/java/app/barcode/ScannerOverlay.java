/*
 * Draws a half-transparent black mask over the whole view except a centred window of
 * BarcodeScannerView's static size, then outlines that window in white.
 */
package app.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public final class ScannerOverlay extends View {
    public final Paint borderPaint = new Paint();
    public final Paint maskPaint;

    public ScannerOverlay(Context context) {
        super(context);
        // Opaque white, drawn as a 5 px outline.
        this.borderPaint.setColor(Color.WHITE);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(5.0f);
        Paint paint = new Paint();
        this.maskPaint = paint;
        paint.setColor(Color.parseColor("#80000000"));
        this.maskPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Integer division centres the window. For example, a 1080-wide view with a 400-wide
        // window gives a left edge of 340 and a right edge of 740.
        int left = (width - BarcodeScannerView.scannerWidth) / 2;
        int top = (height - BarcodeScannerView.scannerHeight) / 2;
        float windowLeft = left;
        float windowTop = top;
        float windowRight = left + BarcodeScannerView.scannerWidth;
        float windowBottom = top + BarcodeScannerView.scannerHeight;
        // The four rectangles are the top band, the left strip, the right strip and the bottom
        // band. They tile the area around the window without overlapping, so no part of the mask
        // is darkened twice.
        canvas.drawRect(0.0f, 0.0f, width, windowTop, this.maskPaint);
        canvas.drawRect(0.0f, windowTop, windowLeft, windowBottom, this.maskPaint);
        canvas.drawRect(windowRight, windowTop, width, windowBottom, this.maskPaint);
        canvas.drawRect(0.0f, windowBottom, width, height, this.maskPaint);
        canvas.drawRect(windowLeft, windowTop, windowRight, windowBottom, this.borderPaint);
    }
}
