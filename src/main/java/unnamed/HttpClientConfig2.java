/*
 * Holds the mutable settings for an HTTP client as public fields. The constructor fills in
 * defaults, and callers may overwrite them field by field before use. The interceptor lists are
 * final references that start empty, so callers add to them rather than replace them.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpClientConfig2 {
    public Dispatcher dispatcher;
    public final ArrayList interceptors;
    public final ArrayList networkInterceptors;
    public ValueConverter primaryConverter;
    public boolean followRedirects;
    public boolean followSslRedirects;
    public boolean retryOnConnectionFailure;
    public TypedHolder eventListener;
    public SocketFactory socketFactory;
    public SSLSocketFactory sslSocketFactory;
    public HttpCache cache;
    public ThemeRepository themeRepository;
    public CacheKey cacheKey;
    public ValueConverter secondaryConverter;
    public ValueConverter fallbackConverter;
    public List connectionSpecs;
    public List protocols;
    public HostnameVerifier hostnameVerifier;
    public ProxySelector proxySelector;
    public CursorHelper cursorHelper = new CursorHelper(3);
    public Preconditions preconditions = new Preconditions();

    public long minWebSocketMessageToCompress;

    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    public ChainCleaner chainCleaner;

    public X509TrustManager x509TrustManager;

    /**
     * Redirects are followed over both plain and TLS hops, and retry on connection failure is on.
     * The shared default socket factory and the client-wide connection spec and protocol lists are
     * used.
     */
    public HttpClientConfig2() {
        this.interceptors = new ArrayList<Object>();
        this.networkInterceptors = new ArrayList<Object>();
        this.dispatcher = new Dispatcher(5);
        this.retryOnConnectionFailure = true;
        this.followRedirects = true;
        this.followSslRedirects = true;
        this.themeRepository = ThemeRepository.DEFAULT;
        this.fallbackConverter = ValueConverter.TYPE_TWO;
        // One converter instance fills both the primary and secondary slots, so they start
        // identical until either is reassigned.
        ValueConverter converter = ValueConverter.TYPE_ZERO;
        this.primaryConverter = converter;
        this.secondaryConverter = converter;
        this.socketFactory = SocketFactory.getDefault();
        this.connectionSpecs = HttpClient.DEFAULT_CONNECTION_SPECS;
        this.protocols = HttpClient.DEFAULT_PROTOCOLS;
        this.hostnameVerifier = DefaultHostnameVerifier.INSTANCE;
        // Fields not assigned here stay null until a caller sets them: sslSocketFactory,
        // x509TrustManager, cache, proxySelector, eventListener and chainCleaner.
        this.cacheKey = CacheKey.EMPTY;
        // The connect, read and write timeouts all start at 10000, and the WebSocket compression
        // threshold at 1024.
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
        this.minWebSocketMessageToCompress = 1024L;
    }
}
