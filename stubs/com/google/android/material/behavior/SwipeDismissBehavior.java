// Stand-in for material's swipe-dismiss behavior: f start and g end alpha distance, d swipe
// direction.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public float f;
    public float g;
    public int d;
}
