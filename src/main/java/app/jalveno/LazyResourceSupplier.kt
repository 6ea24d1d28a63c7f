/*
 * Creates on demand one of four values, picked by kind: the swap store's first transaction as a
 * Single, an image view lookup, an RSA signing key pair, or the home store's relay stream. Each
 * branch casts target, so a mismatched pair throws ClassCastException. The helper below reads the
 * pair under a fixed alias or generates it.
 */
package app.jalveno

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.widget.ImageView
import app.home.HomePm as AssetListPm
import app.rx.ObservableUtil.observe as relayObservable
import app.security.KeyStoreHolder
import io.noone.ui_components.ui.LockedBalanceButton
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.util.Calendar
import java.util.GregorianCalendar
import javax.security.auth.x500.X500Principal

/** Lazy initializer shared by several owners; [kind] selects which value is created for [target]. */
class LazyResourceSupplier(val target: Any, val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val relay = (target as SwapViewModel).fixedTransactionStore.relay
            // Same first-emission Single as ComponentSupplier kind 0, without the filter, mapping
            // or Loading state.
            relayObservable(relay, relay).firstOrError()
        }
        1 -> (target as LockedBalanceButton).findViewById<ImageView>(2131362382)
        2 -> (target as KeyStoreHolder).getHybridKey()
        else -> {
            // Reached for kind 3 and any other value outside 0 to 2.
            val relay = (target as AssetListPm).store.relay
            relayObservable(relay, relay)
        }
    }
}

internal fun KeyStoreHolder.getHybridKey(): KeyPair {
    var keyPair: KeyPair? = null
    try {
        val key = this.keyStore.getKey("GRAPHITE_KEY", null)
        // The safe cast yields null for a missing alias or a non-private-key entry instead of
        // throwing.
        val privateKey = key as? PrivateKey
        if (privateKey != null) {
            // A missing certificate throws here; the catch leaves keyPair null, so a new pair is
            // generated.
            val pubKey = this.keyStore.getCertificate("GRAPHITE_KEY").publicKey
            keyPair = KeyPair(pubKey, privateKey)
        }
    } catch (e: Exception) {
    }
    return if (keyPair != null) {
        keyPair
    } else {
        val keyPairGenerator: KeyPairGenerator

        val startDate = GregorianCalendar()
        val endDate = GregorianCalendar()
        // The self-signed certificate is valid from generation until the same moment 25 years
        // later.
        endDate.add(Calendar.YEAR, 25)

        val builder: KeyGenParameterSpec.Builder = KeyGenParameterSpec.Builder(
            "GRAPHITE_KEY",
            KeyProperties.PURPOSE_SIGN
        )
            .setCertificateSubject(X500Principal("CN=GRAPHITE_KEY"))
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
            .setCertificateSerialNumber(BigInteger.valueOf(7777))
            .setCertificateNotBefore(startDate.time)
            .setCertificateNotAfter(endDate.time)

        // Generated through the keystore's own provider, so the lookup above can find this pair
        // next time.
        keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, this.keyStore.provider)
        keyPairGenerator.initialize(builder.build())
        val keyPair = keyPairGenerator.generateKeyPair()
        keyPair
    }
}
