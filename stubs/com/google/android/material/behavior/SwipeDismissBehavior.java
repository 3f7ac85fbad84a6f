// Stand-in for material's swipe-dismiss behavior.
package com.google.android.material.behavior;

/**
 * Fields start at zero here; material defaults alphaEndSwipeDistance to 0.5 and swipeDirection to
 * SWIPE_DIRECTION_ANY.
 */
public class SwipeDismissBehavior {
    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;
    public int swipeDirection;
}
