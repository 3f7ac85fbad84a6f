/*
 * Bundles many unrelated adapters into one class: the constructor picks an int kind and an object
 * for target, and each interface method or helper casts target to the one type it expects. Only
 * size and toString branch on kind; every other method relies on the caller having built the
 * instance with a matching target, and otherwise fails with a ClassCastException or
 * NullPointerException. Instances share no state beyond these two public fields, which any caller
 * may reassign. Some kinds pair methods in order, such as setImageData before build, or subscribe
 * with loadConsumerClass.
 */
package app.wrapper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.s0_2;
import androidx.appcompat.widget.MenuItemHoverListener;

import async.TaskFuture;

import changes.Change;
import changes.ChangeType;

import checks.NullChecks;

import clock.Clock;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.s1_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

import concurrent.BaseFuture;
import concurrent.FailureValue;

import config.ConfigValueBuilder;

import factory.Factory;

import functions.Callback;

import image.FrameMetadata;

import inject.Provider;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import keyboard.KeyboardController;

import layout.ConsumerHandler;
import layout.Subscription;

import media.ImageAndVideo;
import media.MediaType;

import menu.CascadingEntry;
import menu.CascadingPopup;
import menu.HoverRunnable;
import menu.MenuCallback;
import menu.MenuItemModel;
import menu.MenuModel;

import org.json.JSONObject;

import provider.ProviderQuery;

import reflect.ClassRef;

import registry.Registry;

import scheduling.ConfigValue;
import scheduling.Flag;
import scheduling.SchedulerConfig;

import support.Guards;

import tasks.FailureListener;

import transport.Priority;

import snapshot.ChildKey;
import snapshot.IndexedNode;

import tree.NodeDefaults;

import typeface.FontEntry;
import typeface.StyleExtractor;

import util.Assertions;

import view.ChangeAccumulator;
import view.ContentInfoSource;
import view.InsetsControllerApi23;
import view.InsetsControllerApi26;
import view.InsetsControllerApi30;
import view.InsetsControllerLegacy;

/**
 * Wrapper whose behaviour depends on {@code kind}; {@code target} holds the wrapped object.
 */
public final class MultiWrapper implements MenuItemHoverListener, MenuCallback, ProviderQuery, StyleExtractor, ContentInfoSource, ResultCallback, Factory, FailureListener, ChangeAccumulator {
   /**
    * Selects the branch taken by size and toString and records which constructor produced the
    * instance; nothing stops a later reassignment from disagreeing with target.
    */
   public int kind;
   /**
    * Holds the adapted object; its runtime type must match whichever method is called, since every
    * use is an unchecked cast.
    */
   public Object target;

   public MultiWrapper() {
      // The no-argument form starts with an unset AtomicBoolean flag as its target.
      this.kind = 9;
      this.target = new AtomicBoolean(false);
   }

   public MultiWrapper(int kind) {
      this.kind = kind;
      // Kind 15 falls through every branch, so target stays null; kinds 18, 29, 24 and 25 get
      // their own objects, and every other kind shares ImageAndVideo.INSTANCE.
      if (kind != 15) {
         if (kind != 18) {
            if (kind != 29) {
               if (kind != 24) {
                  if (kind != 25) {
                     this.target = ImageAndVideo.INSTANCE;
                  } else {
                     this.target = new HashMap();
                  }
               } else {
                  this.target = NodeDefaults.DEFAULT;
               }
            } else {
               this.target = Registry.getInstance().entries;
            }
         } else {
            this.target = new androidx.appcompat.view.g_2();
         }
      }
   }

   public MultiWrapper(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public MultiWrapper(Context context, Uri uri) {
      this.kind = 5;
      // An unstable client can come back null, which is why close and query both check target for
      // null before use.
      this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
   }

   public MultiWrapper(ContentInfo info) {
      this.kind = 6;
      this.target = info;
   }

   public MultiWrapper(View view, Window window) {
      this.kind = 7;
      // The controller is built for its constructor's side effects only; the reference is not
      // kept.
      new KeyboardController(view, 6);
      int sdk = Build.VERSION.SDK_INT;
      Object controller;
      // Picks the newest insets implementation the running SDK supports, so on SDK 28 the checks
      // for R fail and the O branch yields InsetsControllerApi26.
      if (sdk >= Build.VERSION_CODES.R) {
         controller = new InsetsControllerApi30(window);
      } else if (sdk >= Build.VERSION_CODES.O) {
         controller = new InsetsControllerApi26(window);
      } else if (sdk >= Build.VERSION_CODES.M) {
         controller = new InsetsControllerApi23(window);
      } else {
         controller = new InsetsControllerLegacy(window);
      }

      this.target = controller;
   }

   public MultiWrapper(ViewGroup group) {
      this.kind = 11;
      this.target = group.getOverlay();
   }

   public MultiWrapper(SwipeDismissBehavior behavior) {
      this.kind = 22;
      // Each distance is clamped into 0 to 1, so 0.1 and 0.6 pass unchanged; target is left null
      // for kind 22.
      behavior.alphaStartSwipeDistance = Math.min(Math.max(0.0F, 0.1F), 1.0F);
      behavior.alphaEndSwipeDistance = Math.min(Math.max(0.0F, 0.6F), 1.0F);
      behavior.swipeDirection = 0;
   }

   public MultiWrapper(TreeTypeAdapter adapter) {
      this(27, adapter);
   }

   public MultiWrapper(ClassLoader loader) {
      this.kind = 12;
      this.target = loader;
   }

   public MultiWrapper(Object ignored) {
      // The argument is ignored, and kind 15 leaves target null through the int constructor.
      this(15);
   }

   public MultiWrapper(Field field) {
      this.kind = 26;
      Objects.requireNonNull(field);
      this.target = field;
   }

   public MultiWrapper(JSONObject object) {
      this(13, object);
   }

   @Override
   public final ClipData getClip() {
      return ((ContentInfo)this.target).getClip();
   }

   @Override
   public final boolean onActionItemClick(MenuModel menu, MenuItem item) {
      if (((ActionMenuView)this.target).onMenuItemClickListener != null) {
         ((Toolbar)((androidx.appcompat.view.a_2)((ActionMenuView)this.target).onMenuItemClickListener).m).getClass();
      }

      return false;
   }

   @Override
   public final int getFlags() {
      return ((ContentInfo)this.target).getFlags();
   }

   @Override
   public final void close() {
      // A null client means acquisition failed, and release is then skipped.
      ContentProviderClient client = (ContentProviderClient)this.target;
      if (client != null) {
         client.release();
      }

   }

   @Override
   public final void onMenuModeChange(MenuModel menu) {
      MenuCallback callback = ((ActionMenuView)this.target).menuBuilderCallback;
      if (callback != null) {
         callback.onMenuModeChange(menu);
      }
   }

   @Override
   public final Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
      // Returns null, not an empty cursor, both when no client was acquired and when the remote
      // call throws, so callers must null-check.
      ContentProviderClient client = (ContentProviderClient)this.target;
      if (client == null) {
         return null;
      } else {
         try {
            // The selection holds a single placeholder, so selectionArgs is expected to carry
            // exactly one value.
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
         } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
         }
      }
   }

   @Override
   public final ContentInfo getWrapped() {
      return (ContentInfo)this.target;
   }

   @Override
   public final void onResult(Object result) {
      ProxyBillingActivityV2 activity = (ProxyBillingActivityV2)this.target;
      LaunchResult launchResult = (LaunchResult)result;
      Intent data = launchResult.data;
      // The billing response code is taken from the s1_2.c result for the returned intent, and a
      // null intent is passed through as is.
      int responseCode = s1_2.c(data, "ProxyBillingActivityV2").responseCode;
      ResultReceiver receiver = activity.G;
      // The receiver gets the response code plus the intent extras, or null extras when no intent
      // came back; with no receiver the result is only logged.
      if (receiver != null) {
         Bundle extras;
         if (data == null) {
            extras = null;
         } else {
            extras = data.getExtras();
         }

         receiver.send(responseCode, extras);
      }

      int resultCode = launchResult.resultCode;
      // Anything but RESULT_OK, or a non-zero billing response code, is logged, and the activity
      // still finishes below.
      if (resultCode != Activity.RESULT_OK || responseCode != 0) {
         StringBuilder message = new StringBuilder("Alternative billing only dialog finished with resultCode ");
         message.append(resultCode);
         message.append(" and billing's responseCode: ");
         message.append(responseCode);
         s1_2.f("ProxyBillingActivityV2", message.toString());
      }

      // Finishes unconditionally, so the activity closes whether the flow succeeded or not.
      activity.finish();
   }

   @Override
   public final Object get() {
      // Assembles a scheduler config with one value per priority and the clock from the injected
      // provider.
      Clock clock = (Clock)((Provider)this.target).get();
      s0_2 configBuilder = new s0_2(20);
      Priority priority = Priority.DEFAULT;
      ConfigValueBuilder valueBuilder = new ConfigValueBuilder(11);
      Set flags = Collections.emptySet();
      if (flags != null) {
         valueBuilder.flags = flags;
         // DEFAULT retries start at 30000 ms, which is 30 s, and are capped at 86400000 ms, which
         // is 24 h.
         valueBuilder.delay = 30000L;
         valueBuilder.maxDelay = 86400000L;
         ConfigValue value = valueBuilder.build();
         ((Map)configBuilder.n).put(priority, value);
         priority = Priority.HIGHEST;
         valueBuilder = new ConfigValueBuilder(11);
         Set highestFlags = Collections.emptySet();
         if (highestFlags != null) {
            valueBuilder.flags = highestFlags;
            // HIGHEST waits only 1000 ms at first, with the same 24 h cap.
            valueBuilder.delay = 1000L;
            valueBuilder.maxDelay = 86400000L;
            value = valueBuilder.build();
            ((Map)configBuilder.n).put(priority, value);
            priority = Priority.VERY_LOW;
            valueBuilder = new ConfigValueBuilder(11);
            flags = Collections.emptySet();
            if (flags != null) {
               valueBuilder.flags = flags;
               valueBuilder.delay = 86400000L;
               valueBuilder.maxDelay = 86400000L;
               // VERY_LOW uses 24 h for both delay and cap and also requires the DEVICE_IDLE flag,
               // replacing the empty set assigned just above.
               flags = Collections.unmodifiableSet(new HashSet(Arrays.asList(new Flag[]{Flag.DEVICE_IDLE})));
               if (flags != null) {
                  valueBuilder.flags = flags;
                  value = valueBuilder.build();
                  ((Map)configBuilder.n).put(priority, value);
                  configBuilder.m = clock;
                  if (clock == null) {
                     throw new NullPointerException("missing required property: clock");
                  } else if (((Map)configBuilder.n).keySet().size() < Priority.values().length) {
                     throw new IllegalStateException("Not all priorities have been configured");
                  } else {
                     Map values = (Map)configBuilder.n;
                     // The builder gets a fresh map, so the finished SchedulerConfig keeps the
                     // only reference to the collected values.
                     configBuilder.n = new HashMap();
                     Clock configClock = (Clock)configBuilder.m;
                     return new SchedulerConfig(configClock, values);
                  }
               } else {
                  throw new NullPointerException("Null flags");
               }
            } else {
               throw new NullPointerException("Null flags");
            }
         } else {
            throw new NullPointerException("Null flags");
         }
      } else {
         throw new NullPointerException("Null flags");
      }
   }

   @Override
   public final int getSource() {
      return ((ContentInfo)this.target).getSource();
   }

   @Override
   public final void onItemHoverExit(MenuModel menu, MenuItem item) {
      ((CascadingPopup)this.target).handler.removeCallbacksAndMessages(menu);
   }

   @Override
   public final void onItemHoverEnter(MenuModel menu, MenuItemModel item) {
      Handler handler = ((CascadingPopup)this.target).handler;
      // A null token removes every pending callback and message, cancelling hover work queued for
      // any menu.
      handler.removeCallbacksAndMessages(null);
      int count = ((CascadingPopup)this.target).showingMenus.size();
      int index = 0;

      // Linear search for the hovered menu among the showing cascades; index ends at -1 when it is
      // absent, and nothing is scheduled then.
      while(true) {
         if (index >= count) {
            index = -1;
            break;
         }

         if (menu == ((CascadingEntry)((CascadingPopup)this.target).showingMenus.get(index)).menu) {
            break;
         }

         ++index;
      }

      if (index != -1) {
         ++index;
         CascadingEntry next = null;
         // When the hovered menu is the last one showing, for example index 2 of 3, the next index
         // is 3, which equals size, so next stays null.
         if (index < ((CascadingPopup)this.target).showingMenus.size()) {
            next = (CascadingEntry)((CascadingPopup)this.target).showingMenus.get(index);
         }

         // Hover on the following cascaded menu is handled after a short delay.
         HoverRunnable runnable = new HoverRunnable(this, next, item, menu, 0);
         ((CascadingPopup)this.target).handler.postAtTime(runnable, menu, SystemClock.uptimeMillis() + 200L);
      }
   }

   public final androidx.appcompat.view.g_2 build() {
      androidx.appcompat.view.g_2 frame = (androidx.appcompat.view.g_2)this.target;
      // The frame is valid when either n or p has been set; only when both are null does it call
      // Guards.inspect on o and throw.
      if (frame.n == null) {
         if (frame.p != null) {
            return frame;
         }

         Guards.inspect(frame.o);
         throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
      } else {
         return frame;
      }
   }

   public final MediaRequest buildRequest() {
      // Returns a new request on each call, carrying the MediaType held in target.
      MediaRequest request = new MediaRequest();
      MediaType mediaType = (MediaType)this.target;
      NullChecks.requireParameter("<set-?>", mediaType);
      request.mediaType = mediaType;
      return request;
   }

   public final Subscription subscribe(Object obj, ClassRef classRef, Activity activity, Callback callback) {
      try {
         NullChecks.requireParameter("obj", obj);
         NullChecks.requireParameter("activity", activity);
         ConsumerHandler handler = new ConsumerHandler(classRef, callback);
         // The proxy implements java.util.function.Consumer as loaded by target's loader, and each
         // call on it goes to the ConsumerHandler built from classRef and callback.
         Object proxy = Proxy.newProxyInstance((ClassLoader)this.target, new Class[]{this.loadConsumerClass()}, handler);
         NullChecks.requireValue("newProxyInstance(loader,\u2026onsumerClass()), handler)", proxy);
         // Registers the proxy on obj by reflection for the given activity.
         obj.getClass().getMethod("addWindowLayoutInfoListener", Activity.class, this.loadConsumerClass()).invoke(obj, activity, proxy);
         Method removeMethod = obj.getClass().getMethod("removeWindowLayoutInfoListener", this.loadConsumerClass());
         // The remove method, obj and proxy are kept together so the subscription can later
         // unregister the same proxy.
         return new Subscription(removeMethod, obj, proxy);
      } catch (Throwable thrown) {
         // Any failure, including checked reflection exceptions, is rethrown unchecked and
         // unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   public final Object fromJson(JsonElement json, Type type) {
      Gson gson = ((TreeTypeAdapter)this.target).gson;
      TypeToken token = TypeToken.get(type);
      Object result;
      // A null element maps to null without consulting Gson.
      if (json == null) {
         result = null;
      } else {
         JsonTreeReader reader = new JsonTreeReader(json);
         // Reads the tree through the adapter's Gson, using the full generic type captured in the
         // token.
         result = gson.fromJson(reader, token);
      }

      return result;
   }

   public final JsonElement toJsonTree(Integer value) {
      Gson gson = ((TreeTypeAdapter)this.target).gson;
      JsonElement tree;
      // Null becomes JsonNull.INSTANCE rather than Java null, so the result is never null.
      if (value == null) {
         tree = JsonNull.INSTANCE;
      } else {
         Class valueType = value.getClass();
         JsonTreeWriter writer = new JsonTreeWriter();
         // Serializes by the value's runtime class into an in-memory tree writer, whose root is
         // then returned.
         gson.toJson(value, valueType, writer);
         tree = writer.get();
      }

      return tree;
   }

   public final void setException(Exception exception) {
      TaskFuture future = (TaskFuture)this.target;
      FailureValue failure = new FailureValue(exception);
      // Only the first completion wins: the failure is stored only if the future still holds null,
      // and complete runs only after a successful swap, so a second call is dropped without
      // effect.
      if (BaseFuture.ATOMIC.casValue(future, null, failure)) {
         BaseFuture.complete(future);
      }

   }

   @Override
   public final int getWeight(Object font) {
      return ((FontEntry)font).weight;
   }

   @Override
   public final boolean isItalic(Object font) {
      return ((FontEntry)font).italic;
   }

   public final void setImageData(int width, int height, ByteBuffer data) {
      if (data != null) {
         // The buffer must hold at least one byte per pixel, so 640 by 480 needs a capacity of
         // 307200 or more.
         if (data.capacity() < width * height) {
            throw new IllegalArgumentException("Invalid image data size.");
         } else {
            androidx.appcompat.view.g_2 frame = (androidx.appcompat.view.g_2)this.target;
            // Storing the buffer in n is what lets build succeed later.
            frame.n = data;
            FrameMetadata metadata = (FrameMetadata)frame.m;
            metadata.width = width;
            metadata.height = height;
         }
      } else {
         throw new IllegalArgumentException("Null image data supplied.");
      }
   }

   public final int size() {
      // Kind 10 reads the j_2 target, and every other kind is treated as a q_2.
      switch(this.kind) {
      case 10:
         return ((androidx.datastore.preferences.protobuf.j_2)this.target).size();
      default:
         return ((com.google.android.gms.internal.clearcut.q_2)this.target).size();
      }
   }

   @Override
   public final String toString() {
      switch(this.kind) {
      // Kind 6 wraps the content info's own string form; kinds other than 6 and 26 fall back to
      // Object's identity string.
      case 6:
         StringBuilder text = new StringBuilder("ContentInfoCompat{");
         text.append(this.target);
         text.append("}");
         return text.toString();
      case 26:
         return ((Field)this.target).toString();
      default:
         return super.toString();
      }
   }

   public final void trackChildChange(Change change) {
      ChangeType added = ChangeType.CHILD_ADDED;
      ChangeType removed = ChangeType.CHILD_REMOVED;
      ChangeType changed = ChangeType.CHILD_CHANGED;
      ChangeType type = change.eventType;
      // Coalesces per-child events in the target map so each key keeps at most one net change.
      Assertions.check("Only child changes supported for tracking", type == added || type == changed || type == removed);
      ChildKey key = change.childKey;
      // Priority keys are rejected because only real children are tracked.
      Assertions.check(!key.isPriorityKey());
      if (((Map)this.target).containsKey(key)) {
         Change previous = (Change)((Map)this.target).get(key);
         ChangeType previousType = previous.eventType;
         IndexedNode node = change.node;
         Map changes;
         Change merged;
         // A removal followed by an addition nets to a change whose new node is the added one and
         // whose old node is the removed one.
         if (type == added && previousType == removed) {
            changes = (Map)this.target;
            IndexedNode previousNode = previous.node;
            merged = new Change(changed, node, key, null, previousNode);
         } else {
            // An addition followed by a removal cancels out, so the key leaves the map entirely.
            if (type == removed && previousType == added) {
               ((Map)this.target).remove(key);
               return;
            }

            IndexedNode oldNode = previous.oldNode;
            // A change followed by a removal keeps the change's old node, so the net removal
            // reports the value held before both events.
            if (type == removed && previousType == changed) {
               changes = (Map)this.target;
               merged = new Change(removed, oldNode, key, null, null);
            } else if (type == changed && previousType == added) {
               changes = (Map)this.target;
               merged = new Change(added, node, key, null, null);
            } else {
               // Any other pairing, such as two additions or two removals in a row, is illegal and
               // throws.
               if (type != changed || previousType != changed) {
                  StringBuilder message = new StringBuilder("Illegal combination of changes: ");
                  message.append(change);
                  message.append(" occurred after ");
                  message.append(previous);
                  throw new IllegalStateException(message.toString());
               }

               changes = (Map)this.target;
               // Two changes merge into one with the newest node and the first change's old node.
               merged = new Change(changed, node, key, null, oldNode);
            }
         }

         changes.put(key, merged);
      } else {
         ((Map)this.target).put(key, change);
      }
   }

   public final Class loadConsumerClass() throws ClassNotFoundException {
      // Resolving Consumer through target's loader keeps the proxy interface in the same class
      // space that obj's listener methods expect.
      Class consumerClass = ((ClassLoader)this.target).loadClass("java.util.function.Consumer");
      NullChecks.requireValue("loader.loadClass(\"java.util.function.Consumer\")", consumerClass);
      return consumerClass;
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T erases to Throwable, so checked exceptions pass the compiler; the
      // RuntimeException return type only lets callers write throw, and it never returns normally.
      throw (T)thrown;
   }
}
