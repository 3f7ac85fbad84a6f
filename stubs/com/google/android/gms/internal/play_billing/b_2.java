// Stand-in for a Play Billing base class.
package com.google.android.gms.internal.play_billing;

public class b_2 {
}
