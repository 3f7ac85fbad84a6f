/*
 * Checks NestedFragmentException's message text and that FragmentRegistry starts empty.
 */
package app.fragment;

import static org.junit.Assert.*;

import org.junit.Test;

import support.FragmentBase;

public class FragmentTest {
    @Test
    public void nestedFragmentMessageNullFragmentAndLaxPolicy() {
        FragmentBase child = new FragmentBase() {
            @Override
            public String toString() {
                return "child";
            }
        };
        // A null parent is printed as "null"; the child's toString supplies its name.
        assertEquals("Attempting to nest fragment child within the view of parent fragment null via container with ID 7 without using parent's childFragmentManager",
                new NestedFragmentException(child, null, 7).getMessage());
        // A null child instead throws NullPointerException, with a message ending in "fragment".
        assertTrue(assertThrows(NullPointerException.class, () -> new NestedFragmentException(null, child, 7)).getMessage().endsWith("fragment"));
        assertTrue(FragmentRegistry.INSTANCE.keys.isEmpty() && FragmentRegistry.INSTANCE.entries.isEmpty());
    }
}
