/*
 * A multi-purpose holder whose two untyped slots, first and second, mean different things
 * depending on kind and constructor. They can be a palette and a target view for posted work, or a
 * delegate and a dialog for dismiss actions. They can be cached portrait and landscape sizes, or
 * the head and tail of a synchronized queue. They can also be product details and an offer token,
 * an HTTP fallback request and its manager, or names and their encoded options. The methods cast
 * the slots, so only use the ones that match how the slots were filled.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.palette.graphics.Palette;

import com.google.android.gms.internal.play_billing.zzaa;
import com.welrovan.theme.store.ThemeLatestView;
import com.weather.widget.LiuDigtalClock;

import java.io.IOException;
import java.util.ArrayList;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

public final class TaskHolder implements DialogAction, Dismissable, ImageResultListener {
  /**
   * Created on the first call to instance(), with kind 16 and both slots null.
   */
  public static TaskHolder instance;
  
  public final int kind;
  public Object first;
  public Object second;

  /**
   * Kind 15 leaves both slots null; every other kind starts with two empty lists.
   */
  public TaskHolder(int kind) {
    this.kind = kind;
    switch (kind) {
      case 15:
        this.first = null;
        this.second = null;
        break;
      default:
        this.first = new ArrayList<>();
        this.second = new ArrayList<>();
        break;
    }
  }

  public TaskHolder(int kind, boolean flag) {
    this.kind = kind;
  }
  
  /**
   * Kind 8: first holds the context and second a ThemeStore built from it.
   */
  public TaskHolder(Context context) {
    this.kind = 8;
    new ArrayList<>();
    this.second = new ThemeStore(context);
    this.first = context;
  }

  public TaskHolder(Object second, Object first, int kind, boolean flag) {
    this.kind = kind;
    this.second = second;
    this.first = first;
  }

  public TaskHolder(boolean flag) {
    this.kind = 15;
  }

  public static TaskHolder instance() {
    if (instance == null) {
      instance = new TaskHolder(16, false);
    }
    return instance;
  }


  @Override
  public void back(String url) {

    // Kind 11 posts the first palette to a clock view, kind 12 posts the palette array to the
    // holder's view, and other kinds post the list to a theme view. View.post runs each task on
    // the UI thread, and url is not used.
    switch (kind) {
      case 11: {
        Palette mVibrantSwritch = ((Palette[]) first)[0];
        ((LiuDigtalClock) second).post(new MultiTask(16, this, mVibrantSwritch));
      }

      break;
      case 12:
        ((PaletteHolder) second).view.post(new MultiTask(17, this, (Palette[]) first));
        break;
      default:

        ((ThemeLatestView) second).post(new MultiTask(26, this, (ArrayList) this.first));
    }
  }

  /**
   * Height divided by width in real pixels. For example, a 1080×2400 portrait screen gives about
   * 2.22. screenSize turns the slots into cached Points.
   */
  public float screenRatio(Context ctx) {

    WindowManager windowManager = (WindowManager) ctx.getSystemService("window");
    Display display = windowManager.getDefaultDisplay();
    Point screenSize = screenSize(display);

    return (float) screenSize.y / (float) screenSize.x;
  }


  @Override
  public void dismissAndFinish() {
    // Kind 0 launches the app picker on the TypedHolder in first; other kinds delegate to the
    // DialogAction in first. In both cases the dialog in second is dismissed afterwards.
    switch (kind) {
      case 0:
        ((TypedHolder) first).launchAppPicker();
        ((Dialog) second).dismiss();
        break;
      default: {
        ((DialogAction) first).dismissAndFinish();
        ((Dialog) second).dismiss();
        break;
      }
    }
  }

  @Override
  public void dismissAndStart() {
    // Same split as dismissAndFinish: kind 0 shows the wrong-password toast, other kinds forward
    // dismissAndStart, and then the dialog closes.
    switch (kind) {
      case 0:
        ((TypedHolder) first).showWrongPasswordToast();
        ((Dialog) second).dismiss();
        break;
      default: {
        ((DialogAction) first).dismissAndStart();
        ((Dialog) second).dismiss();
        break;
      }
    }
  }

  public TaskHolder(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  public Point screenSize(Display display) {
    // Orientation 1 (portrait) fills first, 2 (landscape) fills second, and any other value logs
    // and falls back to first. Copies are returned so callers cannot change the cached points.
    switch (Resources.getSystem().getConfiguration().orientation) {
      case 1: {
        if ((Point) this.first == null) {
          this.first = new Point();
        }
        display.getRealSize((Point) this.first);
        return new Point((Point) this.first);
      }
      case 2: {
        if ((Point) this.second == null) {
          this.second = new Point();
        }
        display.getRealSize((Point) this.second);
        return new Point((Point) this.second);
      }
      default: {
        Log.e("ScreenSizeCalculator", "Unknown device orientation: " + Resources.getSystem().getConfiguration().orientation);
        if ((Point) this.first == null) {
          this.first = new Point();
        }
        display.getRealSize((Point) this.first);
        return new Point((Point) this.first);
      }
    }
  }


  /**
   * Appends at the tail and wakes threads waiting in take. A null tail with a non-null head means
   * head and tail are out of step, so it throws.
   */
  public synchronized void push(Node node) {
    Node oldTail = (Node) this.second;
    if (oldTail != null) {
      oldTail.next = node;
      this.second = node;
    } else {
      if (this.first != null) {
        throw new IllegalStateException("Head present, but no tail");
      }
      second = node;
      first = node;
    }
    notifyAll();
  }

  /**
   * Removes from the head. When the queue empties, the tail is cleared too, so head and tail are
   * null together. Returns null if the queue is empty.
   */
  public synchronized Node pop() {
    Node head = (Node) this.first;
    if (head != null) {
      first = head.next;
      if (first == null) {
        second = null;
      }
    }
    return head;
  }

  public synchronized Node take() throws InterruptedException {
    // Waits at most one second, once, so take can still return null after a timeout or a wakeup
    // with nothing queued.
    if ((Node) first == null) {
      wait(1000L);
    }
    return pop();
  }

  /**
   * second is replaced only by a non-null one-time offer token; otherwise it keeps its earlier
   * value.
   */
  public void setDetails(ProductDetails details) {
    this.first = details;
    if (details.getOneTimePurchaseOfferDetails() != null) {
      String offerToken = details.getOneTimePurchaseOfferDetails().offerToken;
      if (offerToken != null) {
        this.second = offerToken;
      }
    }
  }

  public ProductParams toParams() {
    zzaa.zzc((ProductDetails) first, "ProductDetails is required for constructing ProductDetailsParams.");
    // ProductDetails is always checked. The token is checked only for a subscription (with offers).
    if (((ProductDetails) first).subscriptionOfferDetails != null) {
      zzaa.zzc((String) second, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
    }
    return new ProductParams(this);
  }

  @Override
  public void onFailure(HttpCall call, IOException e) {
    Log.e("IconPackManager", "Fallback request failed", e);
    ((IconPackManager) second).handleFallbackFailure((ControllerAdapter) first);
  }

  @Override
  public void onResponse(HttpCall call, HttpResponse response) {
    ControllerAdapter request = (ControllerAdapter) first;
    IconPackManager manager = (IconPackManager) second;
    // An unsuccessful response, or any exception while reading the body or inside
    // handleFallbackJson, ends in handleFallbackFailure.
    if (!response.isSuccessful()) {
      LogConfig.adapter.setTag("IconPackManager");
      ControllerAdapter.forwardError();
      manager.handleFallbackFailure(request);
      return;
    }
    try {
      String body = response.body.string();
      LogConfig.adapter.setTag("IconPackManager");
      ControllerAdapter.forwardInfo();
      manager.handleFallbackJson(body, request);
    } catch (Exception e) {
      Log.e("IconPackManager", "Error parsing fallback JSON", e);
      manager.handleFallbackFailure(request);
    }
  }

  // Builds the quoted, JSON-escaped byte form of each name.
  public static TaskHolder of(String... args) {
    try {
      ByteString[] parts = new ByteString[args.length];
      Buffer buffer = new Buffer();
      for (int i = 0; i < args.length; i++) {
        String arg = args[i];
        String[] lookupTable = EscapeTable.REPLACEMENT_CHARS;
        // Byte 34 is the double quote, written before and after each name.
        buffer.writeByte(34);
        int i2 = 0;
        int charCount = arg.length();
        int index = 0;
        while (index < charCount) {
          char ch = arg.charAt(index);
          // Chars below 128 are looked up in the escape table, U+2028 and U+2029 get unicode
          // escapes, and all other chars need no replacement.
          String str3 = ch < 128 ? lookupTable[ch] : (ch == 8232 ? "\\u2028" : ch == 8233 ? "\\u2029" : null);
          if (str3 != null) {
            // The unescaped run from i2 to index is copied in one write before each replacement,
            // so a name with no escapes is copied whole after the loop.
            if (i2 < index) {
              buffer.writeUtf8(arg, i2, index);
            }
            buffer.writeUtf8(str3);
            index = index + 1;
            i2 = index;
          } else {
            ++index;
          }
        }
        if (i2 < charCount) {
          buffer.writeUtf8(arg, i2, charCount);
        }
        buffer.writeByte(34);
        // The opening quote is read off and discarded, so each part holds the escaped name and the
        // closing quote, and the buffer is empty for the next name.
        buffer.readByte();
        parts[i] = buffer.readByteString(buffer.size());
      }
      // Kind 9 stores a copy of the names in first and okio Options over their encoded forms in
      // second.
      return new TaskHolder(9, args.clone(), Options.of(parts));
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }


}
