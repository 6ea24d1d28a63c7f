package certificates

import okhttp3.internal.tls.TrustRootIndex as IssuerCertificateIndex
import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import javax.security.auth.x500.X500Principal

/**
 * Certificate index which uses a predefined list of CA certs.
 */
class CaCertificateIndex(vararg caCerts: X509Certificate) : IssuerCertificateIndex {

    /**
     * Keyed by subject so a certificate's issuer name finds its candidates; certificates sharing a
     * subject are all kept in insertion order.
     */
    val certificatesByIssuer = LinkedHashMap<X500Principal, LinkedHashSet<X509Certificate>>().apply {
        for (certificate in caCerts) {
            val subject = certificate.subjectX500Principal
            getOrPut(subject) { LinkedHashSet() }.add(certificate)
        }
    }

    /**
     * Returns the issuer certificate from a predefined list of cert that match the issuer and the signature of the given cert,
     * or null if no match is found.
     */
    override fun findByIssuerAndSignature(certificate: X509Certificate): X509Certificate? {
        val issuer = certificate.issuerX500Principal
        // A name match alone is not enough: a candidate counts only if its public key verifies the
        // signature. Any verification exception rejects that candidate, and the first one that
        // passes is returned.
        return certificatesByIssuer[issuer]?.firstOrNull { otherCert ->
            try {
                certificate.verify(otherCert.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Equality depends only on the indexed certificates, matching hashCode.
        return other === this ||
            other is CaCertificateIndex && other.certificatesByIssuer == certificatesByIssuer
    }

    override fun hashCode(): Int {
        return certificatesByIssuer.hashCode()
    }
}
