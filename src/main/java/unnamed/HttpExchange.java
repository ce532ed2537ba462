/*
 * Serves two unrelated roles through one set of untyped fields, chosen by the constructor. One
 * role is an HTTP exchange bound to a call, its event listener and its exchange finder; the other
 * is a bitmap decode callback that fills an ImageView. In the exchange role, newCodec asks the
 * finder for a codec and links it back to this exchange, and any IOException raised there or
 * passed to finishExchange goes through trackFailure, which updates the connection's failure
 * counters before the call is told the exchange is done. Each method casts the fields to one
 * role's types, so calling a method of the other role fails with a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import java.io.IOException;

public final class HttpExchange implements DecodeCallback {
    public final Object listener;
    public final Object owner;
    public final Object placeholder;
    /**
     * In the image role this chooses a fade-in; in the exchange role it becomes true once
     * trackFailure has run.
     */
    public boolean crossFade;
    public final Object source;

    public HttpExchange(HttpCall call, ExchangeListener eventListener, ExchangeFinder exchangeFinder) {
        this.owner = call;
        this.listener = eventListener;
        this.source = exchangeFinder;
        // In the exchange role, placeholder holds the finder's connection as it was at
        // construction.
        this.placeholder = exchangeFinder.getConnection();
    }

    public HttpExchange(boolean z, ImageView imageView, SuccessCallback callback, Context context, ColorDrawable colorDrawable) {
        this.crossFade = z;
        this.owner = imageView;
        this.listener = callback;
        this.source = context;
        this.placeholder = colorDrawable;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        SuccessCallback successCallback = (SuccessCallback) this.listener;
        // Without cross-fade the bitmap is shown at once, and then the callback, if there is one,
        // is notified.
        if (!this.crossFade) {
            ((ImageView) this.owner).setImageBitmap(bitmap);
            if (successCallback != null) {
                successCallback.onSuc();
                return;
            }
            return;
        }
        Context context = (Context) this.source;
        Resources resources = context.getResources();
        // The drawable fades from the placeholder colour to the bitmap; with cross-fade enabled
        // the first layer fades out while the second fades in.
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{(ColorDrawable) this.placeholder, new BitmapDrawable(resources, bitmap)});
        transitionDrawable.setCrossFadeEnabled(true);
        ((ImageView) this.owner).setImageDrawable(transitionDrawable);
        // The duration is the platform's short animation time, read from the resources.
        transitionDrawable.startTransition(resources.getInteger(android.R.integer.config_shortAnimTime));
        if (successCallback != null) {
            successCallback.onSuc();
        }
    }

    public final IOException finishExchange(boolean z, boolean z2, IOException iOException) {
        HttpCall call = (HttpCall) this.owner;
        // The failure is recorded first, so the connection counters are already updated when the
        // call handles the finished exchange.
        if (iOException != null) {
            trackFailure(iOException);
        }
        return call.onExchangeDone(this, z2, z, iOException);
    }

    public final ExchangeCodec newCodec(boolean z) {
        try {
            ExchangeCodec codec = ((ExchangeFinder) this.source).findCodec(z);
            if (codec != null) {
                // The codec gets a back reference to this exchange.
                codec.exchange = this;
            }
            return codec;
        } catch (Exception e) {
            // Only IOExceptions are tracked, and every exception is rethrown unchanged.
            if (e instanceof IOException) {
                trackFailure((IOException) e);
            }
            throw e;
        }
    }

    public final void trackFailure(IOException iOException) {
        this.crossFade = true;
        ((ExchangeListener) this.listener).reportFailure(iOException);
        RealConnection realConnection = ((ExchangeFinder) this.source).getConnection();
        HttpCall call = (HttpCall) this.owner;
        // Counters change under the connection's monitor, so failure reports from several
        // exchanges on one connection do not interleave.
        synchronized (realConnection) {
            if (iOException instanceof StreamResetException) {
                // a reset with code 8 only counts against the connection when it repeats
                if (((StreamResetException) iOException).errorCode == 8) {
                    // Example: the first code-8 reset sets refusedStreamCount to 1 and leaves the
                    // connection open for new exchanges; the second sets it to 2, which stops new
                    // exchanges and adds one route failure.
                    realConnection.refusedStreamCount++;
                    if (realConnection.refusedStreamCount > 1) {
                        realConnection.noNewExchanges = true;
                        realConnection.routeFailureCount++;
                    }
                } else if (((StreamResetException) iOException).errorCode != 9 || !call.canceled) {
                    realConnection.noNewExchanges = true;
                    realConnection.routeFailureCount++;
                }
            } else if (realConnection.http2Connection == null || iOException instanceof RouteException) {
                realConnection.noNewExchanges = true;
                if (realConnection.successCount == 0) {
                    RealConnection.connectFailed(call.client, realConnection.route, iOException);
                    realConnection.routeFailureCount++;
                }
            }
        }
    }
}
