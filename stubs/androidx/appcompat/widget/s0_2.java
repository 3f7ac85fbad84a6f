// Stand-in for appcompat's class of this name, a builder of two values m and n (n starts as a map).
package androidx.appcompat.widget;

import java.util.HashMap;

public class s0_2 {
    public Object m;
    public Object n = new HashMap<>();

    public s0_2(int kind) {
    }
}
