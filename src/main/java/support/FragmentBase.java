/*
 * Empty base class; tests subclass it to supply a toString.
 */
package support;

public class FragmentBase {
}
