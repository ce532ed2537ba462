/*
 * Indexes certificates by their subject name so that a certificate's issuer can be found. The
 * constructor groups the given certificates into insertion-ordered sets, one per subject.
 * findIssuer looks up the set under the certificate's issuer name and returns the first member
 * whose public key verifies the certificate's signature. Equality and hash depend only on that
 * map.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIndex implements TrustRootIndex {
    /**
     * The keys are the subject names of the stored certificates. A second certificate equal to one
     * already in a subject's set is dropped by the set.
     */
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> certsByIssuer;

    public CertificateIndex(X509Certificate... x509CertificateArr) {
        LinkedHashMap<X500Principal, Set<X509Certificate>> linkedHashMap = new LinkedHashMap<>();
        for (X509Certificate x509Certificate : x509CertificateArr) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Set<X509Certificate> set = linkedHashMap.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet<>();
                linkedHashMap.put(subjectX500Principal, set);
            }
            set.add(x509Certificate);
        }
        this.certsByIssuer = linkedHashMap;
    }

    @Override
    public X509Certificate findIssuer(X509Certificate x509Certificate) {
        Set<X509Certificate> set = this.certsByIssuer.get(x509Certificate.getIssuerX500Principal());
        if (set == null) {
            return null;
        }
        // Any exception from verify is swallowed and the next candidate is tried. The result is
        // null when no candidate verifies, and also when no subject matches.
        Object obj = null;
        for (X509Certificate next : set) {
            try {
                x509Certificate.verify(next.getPublicKey());
                obj = next;
                break;
            } catch (Exception unused) {
            }
        }
        return (X509Certificate) obj;
    }

    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof CertificateIndex) && CommonUtils.areEqual(((CertificateIndex) obj).certsByIssuer, this.certsByIssuer));
    }

    public int hashCode() {
        return this.certsByIssuer.hashCode();
    }
}
