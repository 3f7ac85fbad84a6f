// Stand-in for appcompat's class of this name, holding its owner m.
package androidx.appcompat.view;

public class a_2 {
    public Object m;
}
