package androidx.appcompat.widget;

import java.util.HashMap;

/** Stand-in for appcompat's class of this name, a builder of two values m and n (n starts as a map). */
public class s0_2 {
    public Object m;
    public Object n = new HashMap<>();

    public s0_2(int kind) {
    }
}
