/*
 * The Context constructor and getInstance build one shared helper whose ALPHA_8 mask, byte buffer
 * and per-row edge arrays are reused by every computeBounds call. computeBounds draws an icon
 * scaled into that mask and scans each row for pixels above an alpha threshold. It then smooths
 * the left and right edges with fleshOutRange and returns the outer bounds plus an inner rectangle
 * grown from the centre. The other constructor builds a proxy list, and hasNextRoute and
 * selectNextRoute walk it with size as the cursor. They turn each proxy's addresses into routes
 * and hold back routes already in the route database until nothing else is left.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.URI;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

// Works either as an icon mask scanner or as a route selector; both modes share the fields.
public final class IconMaskHelper {
    /**
     * Lock held by getInstance while it checks and creates sInstance, so concurrent first calls
     * still produce one helper.
     */
    public static final Object sLock = new Object();
    /**
     * Created on the first getInstance call through the Context constructor; later calls return
     * the same object.
     */
    public static IconMaskHelper sInstance;
    /**
     * Scanner mode: the ALPHA_8 mask bitmap, size pixels square. Route mode: the HttpClientConfig
     * whose url and proxySelector drive route selection.
     */
    public final Object bitmap;
    /**
     * Scanner mode: a Canvas drawing into the mask bitmap. Route mode: the TypedHolder route
     * database, whose target set is read while holding its lock.
     */
    public final Object canvas;
    /**
     * Scanner mode: size*size mask bytes indexed as row*size+column. Route mode: the proxies to
     * try, consumed in order.
     */
    public Object pixels;
    /**
     * Scanner mode: left edge per row, -1 for a row without opaque pixels. Route mode: the socket
     * addresses of the proxy currently being expanded.
     */
    public Object leftBounds;

    /**
     * Scanner mode: side length of the square mask. Route mode: index of the next proxy to take
     * from pixels.
     */
    public int size;

    /**
     * Scanner mode: right edge per row. Route mode: routes postponed because the route database
     * already holds them.
     */
    public final Object rightBounds;

    public IconMaskHelper(Context context) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The mask side is twice the pixel value UiUtils.dpToPx returns for 48dp, so it scales
        // with screen density.
        final int maskSize = UiUtils.dpToPx(48.0f, metrics) * 2;
        size = maskSize;
        // ALPHA_8 keeps one byte per pixel, which is what lets computeBounds copy the mask into a
        // plain byte array and read alpha directly.
        bitmap = Bitmap.createBitmap(maskSize, maskSize, Bitmap.Config.ALPHA_8);
        canvas = new Canvas((Bitmap) bitmap);
        final byte[] bitmapPixels = new byte[maskSize * maskSize];
        final int[] cropRegion = new int[bitmapPixels.length];
        pixels = bitmapPixels;
        // One slot per mask row; computeBounds never scans more than size rows, so these arrays
        // are large enough for any drawn icon.
        leftBounds = new float[maskSize];
        rightBounds = new float[maskSize];
        new Rect();
        new Rect();

        final Bitmap bitmap = Bitmap.createBitmap(maskSize, maskSize,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final Paint opaquePaint = new Paint();
        opaquePaint.setColor(Color.WHITE);
        final Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        final Paint mStrokePaint = new Paint();
        mStrokePaint.setStrokeWidth(2 * metrics.density);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setColor(Color.BLACK);
        mStrokePaint.setXfermode(
                new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        new Matrix();
        final int[] maskedPixels = new int[bitmapPixels.length];
        new Random();
    }

    /**
     * The address, route database and proxy list are all set here. The proxy index starts at zero,
     * so the first selectNextRoute call tries the first proxy.
     */
    public IconMaskHelper(HttpClientConfig address, TypedHolder routeDatabase, ConnectionCall call) {
        this.bitmap = address;
        this.canvas = routeDatabase;
        // Both fields start as the shared EmptyListHolder.instance. pixels is replaced below,
        // while leftBounds keeps it until selectNextRoute stores a proxy's address list.
        leftBounds = pixels = EmptyListHolder.instance;
        rightBounds = new ArrayList<>();
        URI uri = address.url.toUri();
        List proxies;
        // A URI without a host gets no proxy lookup and is tried as a direct connection only.
        if (uri.getHost() == null) {
            proxies = NetUtils.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
        } else {
            // Whatever the selector returns is copied into an immutable list. A null or empty
            // answer falls back to a single direct connection.
            List<Proxy> selected = address.proxySelector.select(uri);
            proxies = selected != null && !selected.isEmpty()
                    ? NetUtils.toImmutableList(selected)
                    : NetUtils.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
        }
        pixels = proxies;
        size = 0;
    }

    // Interpolates the edge values between first and last so the outline stays convex in the given direction.
    public static void fleshOutRange(int direction, int first, int last,
                                     float[] smoothedValues) {
        // Each diffs[j] holds the slope of the segment that starts at row j. These slopes are what
        // the backtracking step compares against.
        final int lengths = smoothedValues.length;
        final float[] diffs = new float[lengths - 1];
        int i0 = -1;
        // MAX_VALUE marks that no segment has been drawn yet, so the first row with an edge is
        // anchored to first. The caller must pass a first row that has an edge.
        float refSlope = Float.MAX_VALUE;
        for (int i = first + 1; i <= last; i++) {
            // rows without an edge are skipped
            if (!(smoothedValues[i] <= -1)) {
                // When there is no earlier segment, the anchor is the first row, and the value at
                // first is kept unchanged.
                if (refSlope == Float.MAX_VALUE) {
                    i0 = first;
                } else {
                    final float diff = (smoothedValues[i] - smoothedValues[i0])
                            / (i - i0);
                    // A slope that moves against direction would dent the outline. direction 1
                    // requires non-decreasing slopes and -1 non-increasing ones.
                    if ((diff - refSlope) * direction < 0) {
                        // Walk the anchor back until the slope from it to row i no longer breaks
                        // the order of the stored slopes, or until first is reached. Example with
                        // direction 1 and values [2,4,3]: at row 2 the slope -1 is below 2, so the
                        // anchor backs up to row 0.
                        while (i0 > first) {
                            i0--;
                            if (((smoothedValues[i] - smoothedValues[i0])
                                    / (i - i0) - diffs[i0]) * direction
                                    >= 0) {
                                break;
                            }
                        }
                    }
                }
                // Continuing the example, the slope from row 0 to row 2 is (3-2)/2 = 0.5. The
                // refill below then sets row 1 to 2.5 instead of 4, which fills the dent.
                refSlope = (smoothedValues[i] - smoothedValues[i0]) / (i - i0);
                // Every row from the anchor up to i is overwritten on the straight line, including
                // rows that held -1. This is how empty rows between top and bottom receive values.
                for (int j = i0; j < i; j++) {
                    diffs[j] = refSlope;
                    smoothedValues[j] =
                            smoothedValues[i0] + (j - i0) * refSlope;
                }
                // Row i becomes the anchor for the next row that has an edge.
                i0 = i;
            }
        }
    }

    /**
     * Callers share one helper, and with it the same mask buffers and edge arrays.
     */
    public static IconMaskHelper getInstance(Context context) {
        synchronized (sLock) {
            if (sInstance == null) {
                sInstance = new IconMaskHelper(context);
            }
            return sInstance;
        }
    }

    /**
     * Returns {outer, inner}. When no pixel passes the threshold, both rectangles are returned
     * empty. Coordinates are in the scaled mask space, not in the icon's own pixels.
     */
    public Rect[] computeBounds(Bitmap icon) {
        // find bounding rectangle
        final Bitmap bitmapMask = (Bitmap) this.bitmap;
        final float[] right = (float[]) rightBounds;
        final float[] left = (float[]) leftBounds;
        final Rect bounds = new Rect();
        final Rect inner = new Rect();
        final Rect[] res = {
                bounds,
                inner
        };

        int width = icon.getWidth();
        int height = icon.getHeight();
        if (width > 0 && height > 0) {
            // Large icons are shrunk to fit the mask while keeping their aspect ratio. For
            // example, with size 192, a 384x256 icon becomes 192x128, because both sides are
            // multiplied by 192/384.
            if (width > size || height > size) {
                final int max = Math.max(width, height);
                width = width * size / max;
                height = height * size / max;
            }
        } else {
            // invalid dimensions fall back to the mask size
            if (width <= 0 || width > size) {
                width = size;
            }
            if (height <= 0 || height > size) {
                height = size;
            }
        }

        // The mask is reused between calls, so it is cleared first; otherwise an earlier icon
        // would remain under the new one.
        bitmapMask.eraseColor(0);
        ((Canvas) canvas).drawBitmap(icon,
                new Rect(0, 0, icon.getWidth(), icon.getHeight()),
                new Rect(0, 0, width, height), null);
        final byte[] pixels = (byte[]) this.pixels;
        final ByteBuffer buffer = ByteBuffer.wrap(pixels);
        // Rewinding makes the copy start at byte 0, so mask row r begins at pixels[r*size].
        buffer.rewind();
        bitmapMask.copyPixelsToBuffer(buffer);
        // left0 starts above any possible column so the first min replaces it; -1 marks top,
        // bottom and right0 as not yet found.
        int top = -1, bottom = -1, left0 = this.size + 1, right0 = -1;
        // Alpha values of 41 to 255 count as part of the icon; fainter pixels are ignored.
        final int THRESHOLD = 40;
        {
            for (int row = 0, index = 0; row < height; row++) {
                int min = -1, max = -1;
                for (int column = 0; column < width; column++, index++) {
                    // scanning though horizontal line
                    if ((pixels[index] & 0xFF) > THRESHOLD) {
                        // min keeps the first opaque column of the row and max the last, so gaps
                        // inside a row are ignored.
                        if (min == -1) {
                            min = column;
                        }
                        max = column;
                    }
                }
                // Mask rows are size bytes wide, but only width columns were scanned. For example,
                // with size 192 and width 128, index skips 64 bytes to reach the next row.
                index += this.size - width;

                // collected range for current row
                left[row] = min;
                // A row without opaque pixels stores -1 in both arrays, and fleshOutRange treats
                // that as having no edge.
                right[row] = max;

                // accumulate the overall bounds
                if (min != -1) {
                    // top is the first row with an opaque pixel and bottom the last one; rows in
                    // between may be empty.
                    if (top == -1) {
                        top = row;
                    }
                    left0 = Math.min(left0, min);
                    right0 = Math.max(right0, max);
                    bottom = row;
                }
            }
        }
        // A fully transparent icon stops here, before any smoothing, and returns the two empty
        // rectangles.
        if (top == -1 || right0 == -1) {
            return res;
        }

        // fleshing out row gaps with good approximation
        fleshOutRange(1, top, bottom, left);
        // The left edge is smoothed with direction 1 and the right edge with -1, so both bow
        // outward between top and bottom.
        fleshOutRange(-1, top, bottom, right);

        for (int row = 0; row < height; row++) {
            if (!(left[row] <= -1)) {
                final float rowRight = right[row];
            }
        }

        // Setting ranges for bounding rectangle
        bounds.left = left0;
        // right and bottom are the last opaque column and row themselves, so these bounds are
        // inclusive on all four sides.
        bounds.right = right0;
        bounds.top = top;
        bounds.bottom = bottom;

        // Finding bounding rectangle for inner content
        {
            // The inner search starts at the centre of the outer bounds. For example, left0 10 and
            // right0 180 give cx 95.
            int cx = (left0 + right0) / 2, cy = (top + bottom) / 2;
            // setting ranges for research
            inner.left = cx - 1;
            // The search starts from a 3x3 box centred on (cx, cy).
            inner.right = cx + 1;
            inner.top = cy - 1;
            inner.bottom = cy + 1;
            // Grow the inner rectangle while all four corners stay opaque
            while (inner.left > 0 && inner.top > 0 &&
                    (pixels[inner.top * size +
                            inner.left] & 0xFF) > THRESHOLD &&
                    (pixels[inner.top * size +
                            inner.right] & 0xFF) > THRESHOLD &&
                    (pixels[inner.bottom * size +
                            inner.left] & 0xFF) > THRESHOLD &&
                    (pixels[inner.bottom * size +
                            inner.right] & 0xFF) > THRESHOLD) {

                // Each step grows the box by one pixel on every side. Growth stops at the first
                // step where any corner falls at or below the threshold, or when left or top
                // reaches 0. Only the four corners are tested, not the edges between them.
                inner.left--;
                inner.right++;
                inner.top--;
                inner.bottom++;
            }
        }
        return res;
    }

    /**
     * Routes remain while untried proxies exist or postponed routes are still waiting.
     */
    public boolean hasNextRoute() {
        return size < ((List) pixels).size() || !((ArrayList) rightBounds).isEmpty();
    }

    /**
     * Each call consumes proxies until one of them gives at least one route not in the database,
     * and returns those routes in an ItemCursor. Checked exceptions from the lookup reach the
     * caller unwrapped through sneakyThrow.
     */
    public ItemCursor selectNextRoute() {
        try {
            // With nothing left, IteratorErrors.noNextElement is called and the method returns
            // null.
            if (!hasNextRoute()) {
                IteratorErrors.noNextElement();
                return null;
            }

            // Compute the next list of routes to attempt.
            final List<Route> routes = new ArrayList<>();
            while (size < ((List) pixels).size()) {
                HttpClientConfig httpClientConfig = (HttpClientConfig) bitmap;
                if (size >= ((List) pixels).size()) {
                    throw new SocketException("No route to " + httpClientConfig.url.host
                            + "; exhausted proxy configurations: " + pixels);
                }
                // The proxy index advances before any lookup, so a proxy whose lookup throws is
                // not tried again on the next call.
                Proxy proxy = ((List<Proxy>) pixels).get(size++);
                String hostName;
                int hostPort;

                // Try each IP address of each proxy.
                List<InetSocketAddress> socketAddresses = new ArrayList<>();
                // leftBounds refers to the same list that is filled below, and the route loop
                // later reads the addresses from it.
                leftBounds = socketAddresses;

                // Direct and SOCKS connections target the URL's own host and port; an HTTP proxy
                // is reached at the proxy's address instead.
                if (proxy.type() == Proxy.Type.DIRECT ||
                        proxy.type() == Proxy.Type.SOCKS) {
                    hostName = httpClientConfig.url.host;
                    hostPort = httpClientConfig.url.port;
                } else {
                    SocketAddress proxyAddress = proxy.address();
                    if (!(proxyAddress instanceof InetSocketAddress)) {
                        UnexpectedTypes.report(proxyAddress.getClass(), "Proxy.address() is not an InetSocketAddress: ");
                        return null;

                    }
                    InetSocketAddress proxySocketAddress = (InetSocketAddress) proxyAddress;
                    InetAddress address = proxySocketAddress.getAddress();
                    // A resolved proxy address is used as its literal IP string; otherwise the
                    // host name is resolved below.
                    hostName = address == null
                            ? proxySocketAddress.getHostName()
                            : address.getHostAddress();
                    hostPort = proxySocketAddress.getPort();
                }
                // Only ports 1 through 65535 are accepted; 0 or anything larger fails with a
                // SocketException.
                if (!(1 <= hostPort && hostPort < 65536)) {
                    throw new SocketException(
                            "No route to " + hostName + ":" + hostPort + "; " +
                                    "port is out of range");
                }
                // SOCKS addresses stay unresolved, so the name lookup is left to the proxy.
                if (proxy.type() == Proxy.Type.SOCKS) {
                    socketAddresses.add(
                            InetSocketAddress.createUnresolved(hostName, hostPort));
                } else {

                    List<InetAddress> inetAddressList;
                    // A host that matches the IP pattern is converted with getByName and gets no
                    // DNS lookup.
                    if (NetUtils.ipAddressRegex.pattern.matcher(hostName).matches()) { // Literal IP address.
                        inetAddressList = FileDeleter.singletonList(InetAddress.getByName(hostName));
                    } else {
                        try {
                            // A NullPointerException thrown during lookup is rethrown as an
                            // UnknownHostException that keeps the original as its cause.
                            InetAddress[] systemAddressList = InetAddress.getAllByName(hostName);

                            inetAddressList = ArrayUtils.asList(systemAddressList);
                        } catch (NullPointerException npe) {
                            UnknownHostException unknownHost = new UnknownHostException(
                                    "Broken system behaviour for dns lookup of ".concat(hostName)
                            );
                            unknownHost.initCause(npe);
                            throw unknownHost;
                        }

                        // An empty lookup result fails with an UnknownHostException naming the
                        // host.
                        if (inetAddressList.isEmpty()) {
                            throw new UnknownHostException(
                                    httpClientConfig.dns +
                                            " returned no addresses for " + hostName);
                        }
                    }

                    for (InetAddress inetAddress : inetAddressList) {
                        socketAddresses.add(new InetSocketAddress(inetAddress, hostPort));
                    }
                }

                for (InetSocketAddress socketAddress : (List<InetSocketAddress>) leftBounds) {
                    Route route = new Route((HttpClientConfig) bitmap, proxy, socketAddress);
                    TypedHolder routeDatabase = (TypedHolder) this.canvas;
                    boolean shouldAdd;
                    // The database set is read while holding the lock on the holder object, the
                    // same object other users of the database would lock.
                    synchronized (routeDatabase) {
                        shouldAdd = ((LinkedHashSet) routeDatabase.target).contains(route);
                    }

                    // Routes already in the database are set aside in rightBounds instead of being
                    // returned now.
                    if (shouldAdd) {
                        ((ArrayList) rightBounds).add(route);
                    } else {
                        routes.add(route);
                    }
                }

                // Stop at the first proxy that yields fresh routes; later proxies are left for
                // later calls.
                if (!routes.isEmpty()) {
                    break;
                }
            }

            // When only postponed routes remain, they are all returned together and the postponed
            // list is cleared, so each one is handed out once.
            if (routes.isEmpty()) {
                CollectionHelper.addAll(routes, (ArrayList) rightBounds);
                ((ArrayList) rightBounds).clear();
            }

            ItemCursor cursor = new ItemCursor();
            cursor.list = routes;

            return cursor;
        } catch (Throwable thrown) {
            // Checked exceptions such as SocketException and UnknownHostException pass through
            // unchanged, without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the same throwable object is thrown. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...); the method never returns.
        throw (T) thrown;
    }
}
