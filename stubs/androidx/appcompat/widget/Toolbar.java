package androidx.appcompat.widget;

/** Stand-in for appcompat's toolbar. */
public class Toolbar {
}
