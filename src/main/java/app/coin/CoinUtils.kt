/*
 * Gathers static helpers for Rx emission, null-aware comparison, digest-name lookup, address
 * checks and hex parsing. An instance also maps stored asset records to Asset, does nothing on
 * start and stop events, and logs failures. The three selection properties throw
 * NullPointerException unless a subclass overrides them, so only overriding subclasses can read
 * them.
 */
package app.coin

import android.util.Log
import app.asset4.Asset
import app.asset4.CoinType
import app.callback.EventCallback
import db.AssetInfo
import app.exchange3.ProcessingState
import app.functions.Function
import app.util.ActionUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.storage.AppStorage
import app.wallet10.Wallet
import org.bouncycastle.asn1.ASN1ObjectIdentifier as t_2
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers
import com.google.android.gms.tasks.OnFailureListener
import java.math.BigDecimal
import java.math.BigInteger
import java.util.regex.Pattern

open class CoinUtils : Function<AssetInfo, Asset>, OnFailureListener, EventCallback {

    constructor(
        status: ProcessingState,
        inputAmount: BigDecimal,
        sendSelected: Wallet,
        getSelected: Asset
    )

    constructor()

    /**
     * Open getters with no stored value behind them: on a plain CoinUtils, reading any of these
     * three throws.
     */
    open val selectedAsset: Asset get() = throw NullPointerException()

    open val inputAmount: BigDecimal get() = throw NullPointerException()

    open val sendSelected: Wallet get() = throw NullPointerException()

    companion object {

        /** Hands [value] to a state, relay or command (app.exchange.ExchangeHandler's loading and query flags). */
        @JvmStatic
        fun <T> emit(target: Any, value: T) = ActionUtils.send(target, value)

        /** The first value of [source] (ExchangeHandler kind 11: the exchange's current wallet). */
        @JvmStatic
        fun <T : Any> firstValue(source: Observable<T>): Single<T> = source.firstOrError()

        // Metode utilitas untuk membandingkan nilai nullable
        @JvmStatic
        fun compareNullable(comparable: Comparable<*>?, comparable1: Comparable<*>?): Int {
            // The identity check comes first, so two nulls or the same instance give 0. A null
            // sorts before any non-null value: (null, 5) gives -1 and (5, null) gives 1. Otherwise
            // the first value's compareTo decides, and that can throw ClassCastException when the
            // two types differ.
            return if (comparable === comparable1) {
                0
            } else if (comparable == null) {
                -1
            } else if (comparable1 == null) {
                1
            } else {
                (comparable as Comparable<Any?>).compareTo(comparable1)
            }
        }


        // Matching is exact and case-sensitive, so "sha-256" throws IllegalArgumentException.
        fun getDigest(s: String): t_2 {
            return when (s) {
                "SHA-256" -> NISTObjectIdentifiers.id_sha256
                "SHA-512" -> NISTObjectIdentifiers.id_sha512
                "SHAKE128" -> NISTObjectIdentifiers.id_shake128
                "SHAKE256" -> NISTObjectIdentifiers.id_shake256
                else -> throw IllegalArgumentException("unrecognized digest: $s")
            }
        }

        fun encodeTimelock(l: Long): ByteArray = l.encodeTimelock()

        fun isValidAddress(s: String): Boolean {
            // Accepts exactly 40 hex digits, optionally preceded by a lowercase "xdc" prefix. A
            // "0x" prefix or an uppercase "XDC" prefix fails. The pattern is compiled again on
            // each call.
            return Pattern.compile("^(xdc)?[0-9a-fA-F]{40}$").matcher(s).matches()
        }

        fun hexToBigInteger(hex: String): BigInteger {
            // Strips only a lowercase "0x" prefix before parsing in base 16, so "0x1f" and "1f"
            // both give 31. "0X1f" or an empty string throws NumberFormatException.
            val str: String = if (hex.startsWith("0x")) {
                hex.substring(2)
            } else {
                hex
            }
            return BigInteger(str, 16)
        }
    }

    override fun apply(wa: AssetInfo): Asset {
        return AppStorage.toAsset(wa)
    }

    override fun onStart() {}

    override fun onStop() {}

    override fun onFailure(e: Exception) {
        // Logs under the tag "OptionalModuleUtils" and does not rethrow.
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e)
    }

}
