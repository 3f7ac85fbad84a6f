/*
 * Checks LimitedChildFilter in two roles: building UpdateParams from its token fields, and keeping
 * only limit children of a node. Children are counted from the left or right of an index,
 * optionally from a start post. Full-node updates are checked by the names that remain;
 * single-child updates are also checked by the Change events gathered in a MultiWrapper with tag
 * 25. That accumulator keeps one Change per child key in its target map. The helpers build nodes
 * of leaf children, filters with no end post, and a ChildSource that supplies the next child from
 * the complete data when a child leaves the window.
 */
package billing.client;

import static changes.ChangeType.CHILD_ADDED;
import static changes.ChangeType.CHILD_CHANGED;
import static changes.ChangeType.CHILD_REMOVED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.wrapper.MultiWrapper;
import changes.Change;
import changes.QueryParams;
import filter.ChildSource;
import java.util.Map;
import java.util.StringJoiner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import params.UpdateParams;
import snapshot.ChildKey;
import snapshot.EmptyNode;
import snapshot.Index;
import snapshot.IndexedNode;
import snapshot.KeyIndex;
import snapshot.LeafNode;
import snapshot.NamedNode;
import snapshot.Node;
import snapshot.ValueIndex;

@RunWith(RobolectricTestRunner.class)
public class LimitedChildFilterTest {
    /**
     * KEY orders children by name and VALUE by leaf value, as the expected orders below show.
     */
    private static final Index KEY = KeyIndex.INSTANCE;
    private static final Index VALUE = ValueIndex.INSTANCE;

    private static ChildKey key(String name) {
        return new ChildKey(name);
    }

    /**
     * Arguments alternate child name and leaf value, and the returned node is kept so each pair
     * builds on the last; an odd count fails on the missing value.
     */
    private static Node node(Object... pairs) {
        Node node = EmptyNode.EMPTY;
        for (int i = 0; i < pairs.length; i += 2) {
            node = node.updateImmediateChild(key((String) pairs[i]), new LeafNode(pairs[i + 1]));
        }
        return node;
    }

    private static LimitedChildFilter filter(Index index, int limit, boolean fromLeft, NamedNode start) {
        // The end post is always null; the start may be null.
        return new LimitedChildFilter(new QueryParams(index, limit, fromLeft, start, null));
    }

    /**
     * Child names in the snapshot's index order, comma-joined, and empty when there are no
     * children.
     */
    private static String names(IndexedNode snap) {
        StringJoiner names = new StringJoiner(",");
        for (NamedNode child : snap) {
            names.add(child.name.name);
        }
        return names.toString();
    }

    // The child of the whole data after the given one (the tests walk from the left).
    private static ChildSource source(Node data) {
        return (index, child, reverse) -> {
            // Scans the whole data in index order and returns the first child ranked strictly
            // after the given one, or null when it is last; reverse is ignored.
            for (NamedNode candidate : new IndexedNode(data, index)) {
                if (index.compare(candidate, child) > 0) {
                    return candidate;
                }
            }
            return null;
        };
    }

    private static Change change(MultiWrapper accumulator, String name) {
        // The tag-25 accumulator's target maps each ChildKey to its Change; this gives null when
        // the key has none.
        return (Change) ((Map<?, ?>) accumulator.target).get(key(name));
    }

    @Test
    public void buildSubscriptionUpdateParams() {
        LimitedChildFilter both = new LimitedChildFilter();
        both.filterHolder = "token";
        both.comparator = "id";
        // Setting both filterHolder and comparator is refused, and so is setting neither.
        assertThrows(IllegalArgumentException.class, both::buildSubscriptionUpdateParams);
        assertThrows(IllegalArgumentException.class, new LimitedChildFilter()::buildSubscriptionUpdateParams);
        LimitedChildFilter valid = new LimitedChildFilter();
        valid.filterHolder = "token";
        valid.limit = 2;
        // With only the token and limit set, the token becomes oldPurchaseToken and the limit 2
        // becomes replacementMode.
        UpdateParams params = valid.buildSubscriptionUpdateParams();
        assertEquals("token", params.oldPurchaseToken);
        assertEquals(2, params.replacementMode);
    }

    @Test
    public void updateFullNodeKeepsWindowInRange() {
        // Starts from an empty snapshot, so only the new data decides what stays.
        IndexedNode none = new IndexedNode(EmptyNode.EMPTY, KEY);
        IndexedNode data = new IndexedNode(node("a", 1, "b", 2, "c", 3, "d", 4), KEY);
        NamedNode fromB = new NamedNode(key("b"), EmptyNode.EMPTY);
        // From the left starting at b, limit 2 keeps b and c; from the right it keeps the last
        // two, c and d.
        assertEquals("b,c", names(filter(KEY, 2, true, fromB).updateFullNode(none, data, null)));
        assertEquals("c,d", names(filter(KEY, 2, false, null).updateFullNode(none, data, null)));
        // By value the order is b(1), c(2), a(3), d(4): the left window is b,c and the right
        // window is a,d, listed in value order.
        IndexedNode byValue = new IndexedNode(node("a", 3, "b", 1, "c", 2, "d", 4), VALUE);
        assertEquals("b,c", names(filter(VALUE, 2, true, null).updateFullNode(none, byValue, null)));
        assertEquals("a,d", names(filter(VALUE, 2, false, null).updateFullNode(none, byValue, null)));
    }

    @Test
    public void updateChildOnFullWindow() {
        MultiWrapper added = new MultiWrapper(25);
        IndexedNode full = new IndexedNode(node("a", 1, "b", 2, "c", 3), KEY);
        // aa sorts between a and b, so with the window full at 3 the last child c is pushed out: c
        // is recorded as removed and aa as added.
        IndexedNode result = filter(KEY, 3, true, null).updateChild(full, key("aa"), new LeafNode(9), null, null, added);
        assertEquals("a,aa,b", names(result));
        assertEquals(CHILD_REMOVED, change(added, "c").eventType);
        assertEquals(CHILD_ADDED, change(added, "aa").eventType);
        IndexedNode last = new IndexedNode(node("b", 1, "c", 2), KEY);
        // From the right with limit 2, bb lands between b and c, and b, now first, is dropped; a
        // null source and accumulator are accepted on this path.
        result = filter(KEY, 2, false, null).updateChild(last, key("bb"), new LeafNode(9), null, null, null);
        assertEquals("bb,c", names(result));

        LimitedChildFilter byValue = filter(VALUE, 2, true, null);
        IndexedNode window = new IndexedNode(node("a", 1, "b", 2), VALUE);
        MultiWrapper changed = new MultiWrapper(25);
        // a moves from 1 to 2.5, still before c at 3 in the full data, so it stays in the window,
        // now after b, and is recorded as changed.
        result = byValue.updateChild(window, key("a"), new LeafNode(2.5), null, source(node("a", 2.5, "b", 2, "c", 3)), changed);
        assertEquals("b,a", names(result));
        assertEquals(CHILD_CHANGED, change(changed, "a").eventType);
        MultiWrapper left = new MultiWrapper(25);
        // a moves to 5, past c, so it leaves the window and the source supplies c, the next child
        // after b, in its place.
        result = byValue.updateChild(window, key("a"), new LeafNode(5), null, source(node("a", 5, "b", 2, "c", 3)), left);
        assertEquals("b,c", names(result));
        assertEquals(CHILD_REMOVED, change(left, "a").eventType);
        assertEquals(CHILD_ADDED, change(left, "c").eventType);
    }

    @Test
    public void trackChildChangeFoldsPerKey() {
        MultiWrapper accumulator = new MultiWrapper(25);
        IndexedNode one = IndexedNode.from(new LeafNode(1));
        IndexedNode two = IndexedNode.from(new LeafNode(2));
        // A removal then an addition for the same key fold into one CHILD_CHANGED that keeps the
        // new node, with the removed one as oldNode.
        accumulator.trackChildChange(new Change(CHILD_REMOVED, one, key("a"), null, null));
        accumulator.trackChildChange(new Change(CHILD_ADDED, two, key("a"), null, null));
        Change folded = change(accumulator, "a");
        assertEquals(CHILD_CHANGED, folded.eventType);
        assertSame(two, folded.node);
        assertSame(one, folded.oldNode);
        // Adding again on top of the folded change is not accepted and throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> accumulator.trackChildChange(new Change(CHILD_ADDED, one, key("a"), null, null)));
    }
}
