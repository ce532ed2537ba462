/*
 * Provides TLS setup backed by a Conscrypt provider. The static block sets d only when the
 * Conscrypt classes load and both availability checks pass, and the constructor creates the
 * provider that k uses to build a TLS SSLContext. l initializes that context with a single
 * caller-given trust manager and returns its socket factory. m fetches the default X509 trust
 * manager and attaches a hostname verifier to it. For Conscrypt sockets, d enables session tickets
 * and sets the application protocol list, and f reads back the negotiated protocol.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.conscrypt.Conscrypt;
import org.conscrypt.ConscryptHostnameVerifier;

public final class ConscryptPlatform extends xj0 {
    public static final boolean d;

    public final Provider c;

    static {
        boolean available = false;
        try {
            // Passing false loads the class without running its static initializer, so this only
            // tests that it is present; a missing class lands in the catch below and leaves d
            // false.
            Class.forName("org.conscrypt.Conscrypt$Version", false, hg.class.getClassLoader());
            if (Conscrypt.isAvailable() && hg.a()) {
                available = true;
            }
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
            // Conscrypt is not on the class path
        }
        d = available;
    }

    public ConscryptPlatform() {
        Provider newProvider = Conscrypt.newProvider();
        // Calling getClass on a null reference throws NullPointerException, so this works as a
        // non-null check; the same idiom recurs throughout the file.
        newProvider.getClass();

        this.c = newProvider;
    }

    @Override
    public final void d(SSLSocket sslSocket, String hostname, List protocols) {
        protocols.getClass();

        if (Conscrypt.isConscrypt(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            ArrayList filtered = new ArrayList<>();
            Iterator iterator = protocols.iterator();
            while (iterator.hasNext()) {
                Object protocol = iterator.next();
                // Entries equal to HTTP_1_0 are dropped, so a list of HTTP_1_0 and two other
                // protocols keeps just those two, in their original order.
                if ((jl0) protocol != jl0.HTTP_1_0) {
                    filtered.add(protocol);
                }
            }

            ArrayList names = new ArrayList<>(sb.S(10, filtered));
            for (jl0 protocol : (ArrayList<jl0>) filtered) {
                names.add(protocol.a);
            }
            // The names are advertised in the same order as the filtered list they were collected
            // from.
            Conscrypt.setApplicationProtocols(sslSocket, (String[]) names.toArray(new String[0]));
        }

    }

    @Override
    public final String f(SSLSocket sslSocket) {
        if (Conscrypt.isConscrypt(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public final SSLContext k() throws NoSuchAlgorithmException {
        SSLContext instance = SSLContext.getInstance("TLS", this.c);
        instance.getClass();

        return instance;
    }

    @Override
    public final SSLSocketFactory l(X509TrustManager trustManager) {
        try {

            SSLContext sslContext = k();
            // Null key managers and a null SecureRandom select the default implementations, so
            // only the trust side is customized.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            socketFactory.getClass();

            return socketFactory;

        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final X509TrustManager m() {
        try {
            TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            instance.init((KeyStore) null);
            TrustManager[] trustManagers = instance.getTrustManagers();
            trustManagers.getClass();

            // Anything other than exactly one X509TrustManager ends in an IllegalStateException
            // that lists the managers found.
            if (trustManagers.length == 1 && (trustManagers[0] instanceof X509TrustManager)) {
                trustManagers[0].getClass();

                X509TrustManager x509TrustManager = (X509TrustManager) trustManagers[0];
                Conscrypt.setHostnameVerifier(x509TrustManager, (ConscryptHostnameVerifier) ig.a);
                return x509TrustManager;
            }
            String managers = Arrays.toString(trustManagers);
            managers.getClass();
            String stringPlus = "Unexpected default trust managers: ".concat(managers);
            throw new IllegalStateException(stringPlus.toString());
        } catch (Throwable th2) {
            // The IllegalStateException above also passes through here and is rethrown unchanged,
            // as are the checked exceptions from the factory calls.
            throw sneakyThrow(th2);
        }
    }

    // rethrows any throwable without wrapping it in a checked exception
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
