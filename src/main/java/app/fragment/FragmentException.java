/*
 * An unchecked exception that requires a non-null fragment and keeps a reference to it alongside
 * the message.
 */
package app.fragment;

import checks.NullChecks;

import support.FragmentBase;

public abstract class FragmentException extends RuntimeException {
    public final FragmentBase fragment;

    public FragmentException(FragmentBase fragment, String message) {
        super(message);
        NullChecks.requireParameter("fragment", fragment);
        this.fragment = fragment;
    }
}
