// Stand-in for appcompat's toolbar.
package androidx.appcompat.widget;

/**
 * Empty here; appcompat's Toolbar is a ViewGroup.
 */
public class Toolbar {
}
