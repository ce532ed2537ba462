/*
 * Plays a GIF in an image view only while the view is visible on screen, and then only for a
 * limited time. While attached, the view subscribes itself to the default MessageBus.
 * onAttachedToWindow finds its @EventHandler methods by reflection, caches them per class and
 * subscribes each one, and onDetachedFromWindow removes every subscription the view holds. Each
 * GifViewEvent makes onReceive check visibility and then either start the animation with a delayed
 * stop or stop it at once. mStart, mHandler and stopRunnable share the running state between the
 * event handler and the delayed stop.
 */
package launcher.note10.launcher.widget.weather;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import unnamed.BusException;
import unnamed.BusSubscription;
import unnamed.Checks;
import unnamed.CommonUtils;
import unnamed.EventHandler;
import unnamed.HandlerMethodFinder;
import unnamed.HandlerMethodInfo;
import unnamed.HandlerSearchState;
import unnamed.MessageBus;

public class GifView extends GifImageView
{
    public static class GifViewEvent
    {
    }

    /**
     * True while the animation counts as running; because it starts true, the first event on a
     * visible view does not restart playback, and only a stop lets a later event start it again.
     */
    private boolean mStart = true;
    private boolean mVisible;
    /**
     * Created without a looper argument, so it uses the creating thread's looper and stopRunnable
     * runs there.
     */
    private final Handler mHandler = new Handler();

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stops playback and clears mStart, but only when the drawable is a GifDrawable; otherwise
     * mStart is left as it is.
     */
    private final Runnable stopRunnable = new Runnable() {
        @Override
        public final void run() {
            Drawable drawable = getDrawable();
            if (drawable instanceof GifDrawable) {
                ((GifDrawable) drawable).stop();
                mStart = false;
            }
        }
    };

    // Registers this view's @EventHandler methods with the default bus.
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        MessageBus bus = MessageBus.getDefault();
        // If the Android components class is unavailable, this reports the problem and returns
        // without registering.
        if (CommonUtils.isAndroidSdkAvailable()) {
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                AndroidComponentsImpl components = AndroidComponentsImpl.c;
            } catch (ClassNotFoundException e) {
                Checks.report("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.");
                return;
            }
        }
        Class subscriberClass = getClass();
        // Handler methods are cached per concrete class, so the reflective search below runs once
        // per class rather than once per attach.
        ConcurrentHashMap methodCache = HandlerMethodFinder.METHOD_CACHE;
        List handlerMethods = (List) methodCache.get(subscriberClass);
        if (handlerMethods == null) {
            HandlerSearchState state = HandlerMethodFinder.obtainSearchState();
            state.currentClass = subscriberClass;
            state.skipSuperClasses = false;
            // Walks from the view's own class upward, scanning each class in turn until
            // currentClass becomes null.
            while (true) {
                Class currentClass = (Class) state.currentClass;
                if (currentClass == null) {
                    break;
                }
                Method[] declaredMethods;
                try {
                    declaredMethods = currentClass.getDeclaredMethods();
                } catch (Throwable e) {
                    // If declared methods cannot be read, falls back to getMethods, which already
                    // includes inherited public methods, so the walk ends after this class.
                    try {
                        declaredMethods = ((Class) state.currentClass).getMethods();
                    } catch (LinkageError linkageError) {
                        String message = "Could not inspect methods of ".concat(((Class) state.currentClass).getName())
                                .concat(". Please make this class visible to EventBus annotation processor to avoid reflection.");
                        throw new BusException(message, linkageError);
                    }
                    state.skipSuperClasses = true;
                }
                int length = declaredMethods.length;
                for (int i = 0; i < length; i++) {
                    Method method = declaredMethods[i];
                    int modifiers = method.getModifiers();
                    // public, and not abstract, static, bridge or synthetic
                    if ((modifiers & 1) != 0 && (modifiers & 0x1448) == 0) {
                        Class[] parameterTypes = method.getParameterTypes();
                        // Only single-parameter methods carrying @EventHandler qualify, and the
                        // parameter type is the event type the method receives.
                        if (parameterTypes.length == 1) {
                            EventHandler annotation = method.getAnnotation(EventHandler.class);
                            if (annotation != null) {
                                Class eventType = parameterTypes[0];
                                HashMap methodsByEventType = (HashMap) state.methodsByEventType;
                                // put returns the earlier entry for this event type; null means
                                // this is the first handler for the type, and it is added at once.
                                Object existing = methodsByEventType.put(eventType, method);
                                boolean added;
                                if (existing == null) {
                                    added = true;
                                } else {
                                    // On the first duplicate, the earlier method is rechecked and
                                    // its entry is replaced by the state object. Later duplicates
                                    // skip this branch because the entry is no longer a Method,
                                    // and checkSignature decides whether the new method is added.
                                    if (existing instanceof Method) {
                                        if (!state.checkSignature((Method) existing, eventType)) {
                                            throw new IllegalStateException();
                                        }
                                        methodsByEventType.put(eventType, state);
                                    }
                                    added = state.checkSignature(method, eventType);
                                }
                                if (added) {
                                    ThreadMode mode = annotation.threadMode();
                                    ((ArrayList) state.foundMethods)
                                            .add(new HandlerMethodInfo(method, eventType, mode, annotation.priority(), annotation.sticky()));
                                }
                            }
                        }
                    }
                }
                // After a getMethods fallback the walk ends here.
                if (state.skipSuperClasses) {
                    state.currentClass = null;
                    continue;
                }
                Class superclass = ((Class) state.currentClass).getSuperclass();
                state.currentClass = superclass;
                String name = superclass.getName();
                // The walk stops before any class in the java, javax, android or androidx
                // packages, so framework methods are never scanned.
                if (!name.startsWith("java.") && !name.startsWith("javax.") && !name.startsWith("android.")
                        && !name.startsWith("androidx.")) {
                    continue;
                }
                state.currentClass = null;
            }
            // An empty result throws, so a subclass must keep at least one public @EventHandler
            // method, as onReceive is here.
            ArrayList found = HandlerMethodFinder.collectAndRelease(state);
            handlerMethods = found;
            if (found.isEmpty()) {
                throw new BusException("Subscriber " + subscriberClass
                        + " and its super classes have no public methods with the @Subscribe annotation");
            }
            // Only non-empty lists reach the cache.
            methodCache.put(subscriberClass, handlerMethods);
        }
        // Locking the bus keeps these subscribe calls from interleaving with the removal in
        // onDetachedFromWindow, which locks the same object.
        synchronized (bus) {
            for (HandlerMethodInfo info : (List<HandlerMethodInfo>) handlerMethods) {
                bus.subscribe(this, info);
            }
        }
    }

    // Removes this view's subscriptions from the default bus.
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MessageBus bus = MessageBus.getDefault();
        synchronized (bus) {
            // Looks up the event types recorded for this view, then removes this view's
            // subscriptions from each type's list.
            List eventTypes = (List) bus.eventTypesBySubscriber.get(this);
            if (eventTypes != null) {
                for (Class eventType : (List<Class>) eventTypes) {
                    List subscriptions = (List) bus.subscriptionsByEventType.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        for (int i = 0; i < size; i++) {
                            BusSubscription subscription = (BusSubscription) subscriptions.get(i);
                            if (subscription.subscriber == this) {
                                // Marks the subscription inactive before removing it, and steps i
                                // and size back so the element shifted into slot i is not skipped.
                                subscription.active = false;
                                subscriptions.remove(i);
                                i--;
                                size--;
                            }
                        }
                    }
                }
                bus.eventTypesBySubscriber.remove(this);
            } else {
                // A view that was never registered, for example because the components check
                // returned early, only causes a warning.
                bus.logger.log(Level.WARNING,
                        "Subscriber to unregister was not registered before: " + String.valueOf(getClass()));
            }
        }
    }

    @EventHandler
    public void onReceive(GifViewEvent event) {
        // getGlobalVisibleRect returns false when no part of the view is visible on screen.
        mVisible = getGlobalVisibleRect(new Rect());
        Drawable drawable = getDrawable();
        if (drawable instanceof GifDrawable) {
            if (mVisible && !mStart) {
                GifDrawable gifDrawable = (GifDrawable) drawable;
                gifDrawable.start();
                // Any pending stop is cancelled first, so only the latest start controls the
                // timing.
                mHandler.removeCallbacks(stopRunnable);
                // Stops after two full loops; for an 800 ms GIF the stop runs 1600 ms later.
                mHandler.postDelayed(stopRunnable, gifDrawable.getDuration() * 2);
                mStart = true;
            } else if (!mVisible && mStart) {
                ((GifDrawable) drawable).stop();
                // Hidden while running stops playback at once; a pending delayed stop may still
                // fire later and repeats the same stop.
                mStart = false;
            }
        }
    }
}
