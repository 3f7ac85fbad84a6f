/*
 * Reports a fragment nested in a parent fragment's view without the parent's childFragmentManager;
 * the message names both fragments and the container ID.
 */
package app.fragment;

import support.FragmentBase;

public final class NestedFragmentException extends FragmentException {
    public NestedFragmentException(FragmentBase fragment, FragmentBase parent, int containerId) {
        super(fragment, "Attempting to nest fragment " + fragment + " within the view of parent fragment " + parent + " via container with ID " + containerId + " without using parent's childFragmentManager");
    }
}
