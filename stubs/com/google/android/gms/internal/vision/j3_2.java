// Stand-in for the vision library's barcode decoder; decodes all formats with ZXing.
package com.google.android.gms.internal.vision;

import android.content.Context;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import image.FrameMetadata;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class j3_2 {
    private final MultiFormatReader reader = new MultiFormatReader();

    public j3_2(Context context, j2_2 options) {
    }

    /** Decodes the frame's luminance (the Y plane of its NV21 bytes) and returns the texts found. */
    public final synchronized List<String> decode(androidx.appcompat.view.g_2 frame) {
        FrameMetadata metadata = (FrameMetadata) frame.m;
        byte[] data = ((ByteBuffer) frame.n).array();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, metadata.width, metadata.height, 0, 0, metadata.width, metadata.height, false);
        List<String> texts = new ArrayList<>();
        try {
            for (Result result : new GenericMultipleBarcodeReader(this.reader).decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)))) {
                texts.add(result.getText());
            }
        } catch (NotFoundException e) {
            // No code in this frame.
        }
        return texts;
    }

    public final synchronized void release() {
        this.reader.reset();
    }
}
