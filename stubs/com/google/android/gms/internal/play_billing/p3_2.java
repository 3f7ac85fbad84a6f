// Stand-in for the billing library's helper: null-safe equality.
package com.google.android.gms.internal.play_billing;

import java.util.Objects;

public final class p3_2 {
    public static boolean j(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
