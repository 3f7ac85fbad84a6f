// Stand-in for a Play Billing response type.
package com.google.android.gms.internal.play_billing;

public class u6_2 {
}
