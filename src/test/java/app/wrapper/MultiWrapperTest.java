/*
 * Checks MultiWrapper, whose constructor picks a role from its arguments (an int tag, an object to
 * wrap, or a tag with an object) and whose methods then work on that wrapped object, exposed as
 * target. Each test builds the object a role needs, such as a Robolectric activity, a content
 * provider, a main-looper handler or a plain model. It then calls the wrapper and checks the
 * effect on that object or on what the wrapper returns. The same tag can serve different roles
 * when the second argument differs, as 0 does here. The cascading hover test uses the main
 * looper's fake clock, so time is moved with idleFor rather than real waits.
 */
package app.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;

import async.TaskFuture;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.bind.TreeTypeAdapter;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import layout.Subscription;

import media.ImageAndVideo;

import menu.CascadingEntry;
import menu.CascadingPopup;
import menu.MenuCallback;
import menu.MenuItemModel;
import menu.MenuModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reflect.ClassRef;

import scheduling.ConfigValue;
import scheduling.Flag;
import scheduling.SchedulerConfig;

import transport.Priority;

import typeface.FontEntry;

import window.LayoutComponent;

@RunWith(RobolectricTestRunner.class)
public class MultiWrapperTest {
    /**
     * Content provider whose query echoes back, as a single row, the selection and first selection
     * argument it received, so a test can see what a caller sent; the other operations do nothing
     * and return null or 0.
     */
    public static final class Fonts extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"selection", "arg"});
            // args[0] assumes at least one selection argument, so a query with null or empty args
            // fails here.
            cursor.addRow(new Object[]{selection, args[0]});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void contentInfoWrapper() {
        ClipData clip = ClipData.newPlainText("label", "text");
        // The flag and source must come back from the wrapper unchanged, and the clip by identity.
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(1).build();
        MultiWrapper wrapper = new MultiWrapper(info);
        assertSame(clip, wrapper.getClip());
        assertEquals(1, wrapper.getFlags());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, wrapper.getSource());
        assertSame(info, wrapper.getWrapped());
        // toString wraps the wrapped info's own string in ContentInfoCompat{...}, so the
        // expectation follows ContentInfo's toString.
        assertEquals("ContentInfoCompat{" + info + "}", wrapper.toString());
    }

    @Test
    public void insetsControllerForSdk() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Passing a decor view together with its window selects the insets-controller role; only
        // the class of the resulting target is checked, not what it does.
        Object controller = new MultiWrapper(activity.getWindow().getDecorView(), activity.getWindow()).target;
        assertEquals(view.InsetsControllerApi30.class, controller.getClass());
    }

    @Test
    public void fontProviderQuery() {
        // Registers Fonts under the authority test.fonts so the wrapper's client for this uri
        // finds it.
        Robolectric.buildContentProvider(Fonts.class).create("test.fonts");
        Uri uri = Uri.parse("content://test.fonts/file");
        MultiWrapper wrapper = new MultiWrapper(RuntimeEnvironment.getApplication(), uri);
        // The caller passes no selection, only the argument Roboto; the provider sees the
        // selection query = ? below, so the wrapper adds it itself.
        Cursor cursor = wrapper.query(uri, null, new String[]{"Roboto"});
        assertTrue(cursor.moveToFirst());
        assertEquals("query = ?", cursor.getString(0));
        assertEquals("Roboto", cursor.getString(1));
        wrapper.close();
        // Closing must release the ContentProviderClient held in target; the Robolectric shadow
        // records that release.
        assertTrue(shadowOf((android.content.ContentProviderClient) wrapper.target).isReleased());
        // With no provider for the authority none, query yields null rather than a cursor, and
        // close still completes without throwing.
        MultiWrapper none = new MultiWrapper(RuntimeEnvironment.getApplication(), Uri.parse("content://none/file"));
        assertNull(none.query(uri, null, new String[]{"Roboto"}));
        none.close();
    }

    @Test
    public void fontWeightAndItalic() {
        // Weight 700 and italic true come straight from the FontEntry with tag 0.
        assertEquals(700, new MultiWrapper(0).getWeight(new FontEntry(700, true)));
        assertTrue(new MultiWrapper(0).isItalic(new FontEntry(700, true)));
    }

    @Test
    public void actionMenuCallbacks() {
        List<MenuModel> modes = new ArrayList<>();
        ActionMenuView view = new ActionMenuView();
        view.menuBuilderCallback = new MenuCallback() {
            public boolean onActionItemClick(MenuModel menu, MenuItem item) { return true; }
            public void onMenuModeChange(MenuModel menu) { modes.add(menu); }
        };
        MultiWrapper wrapper = new MultiWrapper(0, view);
        MenuModel menu = new MenuModel();
        // Forwarded to the view's menuBuilderCallback, so modes holds exactly this menu
        // afterwards.
        wrapper.onMenuModeChange(menu);
        assertEquals(List.of(menu), modes);
        // Expected false although menuBuilderCallback would answer true, so the click result does
        // not come from that callback; the view's onMenuItemClickListener is left null here.
        assertFalse(wrapper.onActionItemClick(menu, null));
    }

    @Test
    public void cascadingHover() {
        // The handler runs on the main looper, whose fake clock the test advances with idleFor.
        CascadingPopup popup = new CascadingPopup(new Handler(Looper.getMainLooper()));
        MenuModel first = new MenuModel();
        MenuModel second = new MenuModel();
        MenuModel sub = new MenuModel();
        // first and second both show, second after first, and only second is marked shown; sub is
        // the submenu of the hovered item.
        second.shown = true;
        popup.showingMenus.add(new CascadingEntry(first));
        popup.showingMenus.add(new CascadingEntry(second));
        MultiWrapper wrapper = new MultiWrapper(0, popup);
        MenuItemModel item = new MenuItemModel(true, sub);
        wrapper.onItemHoverEnter(first, item);
        // Leaving before the delay ends cancels the pending switch: after a full 200 ms second
        // still shows and sub has not opened.
        wrapper.onItemHoverExit(first, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(second.shown && !sub.shown);
        wrapper.onItemHoverEnter(first, item);
        // Hovering again starts the delay afresh: at 199 ms nothing has changed, and at 200 ms
        // second is closed and sub shown, so the delay is exactly 200 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(second.shown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(!second.shown && sub.shown);
    }

    @Test
    public void schedulerConfigFromClock() {
        clock.Clock clock = new clock.Clock() {};
        // The provider hands over the clock when get builds the SchedulerConfig, which keeps it by
        // identity.
        SchedulerConfig config = (SchedulerConfig) new MultiWrapper(0, (inject.Provider) () -> clock).get();
        Map values = config.values;
        assertSame(clock, config.clock);
        // Per-priority values: DEFAULT waits 30000 ms, HIGHEST 1000 ms, and VERY_LOW requires only
        // the DEVICE_IDLE flag.
        assertEquals(30000L, ((ConfigValue) values.get(Priority.DEFAULT)).delay);
        assertEquals(1000L, ((ConfigValue) values.get(Priority.HIGHEST)).delay);
        assertEquals(Set.of(Flag.DEVICE_IDLE), ((ConfigValue) values.get(Priority.VERY_LOW)).flags);
        // A provider that yields null makes get throw NullPointerException instead of building a
        // config without a clock.
        assertThrows(NullPointerException.class, () -> new MultiWrapper(0, (inject.Provider) () -> null).get());
    }

    @Test
    public void imageFrameBuilder() {
        // Tag 18 builds an image frame; image data must be set before build.
        MultiWrapper wrapper = new MultiWrapper(18);
        assertThrows(IllegalArgumentException.class, () -> wrapper.setImageData(4, 4, null));
        // For a 4 by 4 image 15 bytes are refused while 16 are taken below, so the buffer must
        // hold at least width times height bytes; a null buffer is refused too.
        assertThrows(IllegalArgumentException.class, () -> wrapper.setImageData(4, 4, ByteBuffer.allocate(15)));
        // build fails with IllegalStateException while no image data is set, and the two refused
        // calls set none.
        assertThrows(IllegalStateException.class, wrapper::build);
        ByteBuffer data = ByteBuffer.allocate(16);
        wrapper.setImageData(4, 4, data);
        var frame = wrapper.build();
        // The frame holds the very buffer passed in, and its metadata keeps the height 4.
        assertSame(data, frame.n);
        assertEquals(4, ((image.FrameMetadata) frame.m).height);
    }

    @Test
    public void mediaRequest() {
        // buildRequest with tag 0 sets the request's mediaType to the ImageAndVideo singleton.
        assertSame(ImageAndVideo.INSTANCE, new MultiWrapper(0).buildRequest().mediaType);
    }

    @Test
    public void windowLayoutSubscription() throws Exception {
        LayoutComponent component = new LayoutComponent();
        List<Object> received = new ArrayList<>();
        // The subscription links component to received::add; only values pushed while it is active
        // arrive.
        Subscription subscription = new MultiWrapper(getClass().getClassLoader())
                .subscribe(component, new ClassRef(String.class), new Activity(), received::add);
        component.push("folded");
        // After unsubscribe the push of flat must not reach received, so it ends holding only
        // folded.
        subscription.unsubscribe();
        component.push("flat");
        assertEquals(List.of("folded"), received);
    }

    @Test
    public void jsonTreeContext() {
        // Converts between values and JSON trees through the adapter's Gson.
        MultiWrapper wrapper = new MultiWrapper(new TreeTypeAdapter(new Gson()));
        assertEquals(5, wrapper.fromJson(new JsonPrimitive(5), Integer.class));
        // A null tree reads back as null.
        assertNull(wrapper.fromJson(null, Integer.class));
        assertEquals(new JsonPrimitive(7), wrapper.toJsonTree(7));
        // A null value, by contrast, is written as the JsonNull singleton rather than null.
        assertSame(JsonNull.INSTANCE, wrapper.toJsonTree(null));
    }

    @Test
    public void failingFutureFirstWins() {
        TaskFuture future = new TaskFuture();
        Exception first = new Exception("first");
        // Both wrappers fail the same future; the second setException has no effect once the first
        // has set it.
        new MultiWrapper(0, future).setException(first);
        new MultiWrapper(0, future).setException(new Exception("second"));
        // get rethrows the failure inside an ExecutionException whose cause is the first
        // exception, by identity.
        assertSame(first, assertThrows(ExecutionException.class, future::get).getCause());
    }

    @Test
    public void swipeDismissSetUp() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        // Starting swipeDirection at 2 lets the check show the constructor overwriting it with 0.
        behavior.swipeDirection = 2;
        // Constructing the wrapper configures the behavior as a side effect; the wrapper itself is
        // discarded.
        new MultiWrapper(behavior);
        assertTrue(behavior.alphaStartSwipeDistance == 0.1F && behavior.alphaEndSwipeDistance == 0.6F && behavior.swipeDirection == 0);
    }

    @Test
    public void sizeAndTextByKind() throws Exception {
        // Tag 10 reports the size of the list it wraps, here an empty one.
        assertEquals(0, new MultiWrapper(10, new androidx.datastore.preferences.protobuf.j_2<>()).size());
        // Tag 29 counts the entries of the Registry instance; the expected 1 assumes it held
        // nothing but this key, and putting the same key again keeps the count at 1.
        registry.Registry.getInstance().entries.put("key", "value");
        assertEquals(1, new MultiWrapper(29).size());
        var field = FontEntry.class.getField("weight");
        // Wrapping a reflected Field gives the field's own toString.
        assertEquals(field.toString(), new MultiWrapper(field).toString());
    }
}
