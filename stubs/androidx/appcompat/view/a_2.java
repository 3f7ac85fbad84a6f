package androidx.appcompat.view;

/** Stand-in for appcompat's class of this name, holding its owner m. */
public class a_2 {
    public Object m;
}
