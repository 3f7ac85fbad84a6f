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
        // -1 is 0xFFFFFFFF, opaque white, drawn as a 5 px outline.
        this.borderPaint.setColor(-1);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(5.0f);
        Paint paint = new Paint();
        this.maskPaint = paint;
        // Black at alpha 0x80, so the camera shows through at about half strength.
        paint.setColor(Color.parseColor("#80000000"));
        this.maskPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Centres the window. For example, a width of 1080 and scannerWidth 400 give left 340.
        // This goes negative when the view is narrower than the window.
        int left = (width - BarcodeScannerView.scannerWidth) / 2;
        int top = (height - BarcodeScannerView.scannerHeight) / 2;
        float fLeft = left;
        float left2 = top;
        float fL = left + BarcodeScannerView.scannerWidth;
        float top2 = top + BarcodeScannerView.scannerHeight;
        // Four fills cover the top band, the left strip, the right strip and the bottom band,
        // leaving the window clear. The border is drawn last so it sits above the mask.
        canvas.drawRect(0.0f, 0.0f, width, left2, this.maskPaint);
        canvas.drawRect(0.0f, left2, fLeft, top2, this.maskPaint);
        canvas.drawRect(fL, left2, width, top2, this.maskPaint);
        canvas.drawRect(0.0f, top2, width, height, this.maskPaint);
        canvas.drawRect(fLeft, left2, fL, top2, this.borderPaint);
    }
}
