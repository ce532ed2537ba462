/*
 * Puts a peer certificate list in order from the first certificate up toward a trusted root and
 * returns that chain. Each step takes the chain's tail and passes it to trustRootIndex.a. On a
 * non-null result, that certificate is appended, and the chain is returned once it is self-issued
 * and its own key verifies it. On a null result, the certificates not yet placed are searched for
 * one whose subject is the tail's issuer and whose public key verifies the tail's signature. Steps
 * are capped at nine. Checked exceptions leave clean unchecked through sneakyThrow.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class BasicChainCleaner extends ChainCleaner {

    /**
     * Used by clean and is the only state compared by equals and hashCode, so two cleaners over
     * equal indexes are interchangeable.
     */
    public final b01 trustRootIndex;

    public BasicChainCleaner(b01 trustRootIndex) {
        // getClass() serves as a null check: a null index throws NullPointerException here rather
        // than later in clean.
        trustRootIndex.getClass();
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public final List clean(List list, String hostname) {
        try {
            list.getClass();
            hostname.getClass();
            // The deque holds the certificates not yet placed in the chain; it is a copy, so the
            // caller's list is not changed.
            ArrayDeque arrayDeque = new ArrayDeque(list);
            ArrayList arrayList = new ArrayList();
            // The first element always starts the chain; an empty list makes removeFirst throw
            // NoSuchElementException, which is rethrown.
            Object objRemoveFirst = arrayDeque.removeFirst();
            objRemoveFirst.getClass();
            arrayList.add(objRemoveFirst);
            // Becomes true once a certificate from trustRootIndex.a has been appended; after that,
            // running out of signers returns the partial chain instead of throwing.
            boolean z = false;
            int i = 0;
            l1:
            while (i < 9) {
                Object obj = arrayList.get(arrayList.size() - 1);
                obj.getClass();
                X509Certificate x509Certificate = (X509Certificate) obj;
                X509Certificate trustedCert = this.trustRootIndex.a(x509Certificate);
                if (trustedCert == null) {
                    Iterator it = arrayDeque.iterator();
                    it.getClass();
                    while (it.hasNext()) {
                        Object next = it.next();
                        next.getClass();
                        X509Certificate x509Certificate2 = (X509Certificate) next;
                        // A candidate must match both by name and by signature; a
                        // GeneralSecurityException from verify just moves on to the next
                        // candidate.
                        if (Objects2.areEqual(x509Certificate.getIssuerDN(), x509Certificate2.getSubjectDN())) {
                            try {
                                x509Certificate.verify(x509Certificate2.getPublicKey());
                                // Removing through the iterator takes the signer out of the pool
                                // so it cannot be placed twice; continue l1 restarts the step with
                                // the signer as the new tail.
                                it.remove();
                                arrayList.add(x509Certificate2);
                                i++;
                                continue l1;
                            } catch (GeneralSecurityException unused) {
                            }
                        }
                    }
                    // No remaining certificate signed the tail.
                    if (!z) {
                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + x509Certificate);
                    }
                    return arrayList;
                }
                // A trusted certificate equal to a lone first certificate is not added again, so a
                // trusted self-signed leaf yields a one-element list.
                if (arrayList.size() > 1 || !x509Certificate.equals(trustedCert)) {
                    arrayList.add(trustedCert);
                }
                // A self-issued certificate whose own key verifies it ends the chain; otherwise
                // the step counts and the loop continues from the last certificate in the list.
                if (Objects2.areEqual(trustedCert.getIssuerDN(), trustedCert.getSubjectDN())) {
                    try {
                        trustedCert.verify(trustedCert.getPublicKey());
                        return arrayList;
                    } catch (GeneralSecurityException unused2) {
                        i++;
                        z = true;
                    }
                } else {
                    i++;
                    z = true;
                }
            }
            // Reached after nine counted steps; when every step appended, the list then holds ten
            // certificates.
            throw new SSLPeerUnverifiedException("Certificate chain too long: ".concat(arrayList.toString()));
        } catch (Throwable t) {
            // sneakyThrow lets the checked SSLPeerUnverifiedException escape although clean
            // declares no checked exceptions.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof BasicChainCleaner) && Objects2.areEqual(((BasicChainCleaner) obj).trustRootIndex, this.trustRootIndex);
    }

    @Override
    public final int hashCode() {
        return this.trustRootIndex.hashCode();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
