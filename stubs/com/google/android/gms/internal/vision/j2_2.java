// Stand-in for the vision library's detector options: l is the barcode formats (0 = all).
package com.google.android.gms.internal.vision;

public class j2_2 {
    public int l;
}
