// Stand-in for the vision library's detector options: the barcode formats to find (0 = all).
package com.google.android.gms.internal.vision;

public class j2_2 {
    public int barcodeFormats;
}
