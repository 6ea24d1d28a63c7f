package app.coin

import android.util.Log
import app.asset4.Asset
import app.asset4.CoinType
import app.buffer.ByteBuffers
import app.cardano.DispatchingFunction
import app.callback.EventCallback
import app.chain.AddressType
import app.chain.ChainType
import app.chain.ScriptType
import app.di2.CryptoUtils
import db.AssetInfo
import app.exchange3.ProcessingState
import app.functions.Function
import app.storage.AppStorage
import app.wallet10.Wallet
import br.t_2
import com.google.android.gms.tasks.OnFailureListener
import java.io.ByteArrayOutputStream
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
     * These getters always throw, so any read of them fails at runtime.
     */
    val selectedAsset: Asset get() = throw NullPointerException()

    val inputAmount: BigDecimal get() = throw NullPointerException()

    val sendSelected: Wallet get() = throw NullPointerException()

    companion object {


        // Maps a coin to its chain code byte; ETHEREUM and ARBITRUM share one chain, as do BITCOIN
        // and BITCOIN_TESTNET, and unlisted coins throw.
        fun toChainType(e: CoinType): Byte {
            return when (e) {
                CoinType.SOLANA -> ChainType.SOLANA
                CoinType.ETHEREUM, CoinType.ARBITRUM -> ChainType.ETHEREUM
                CoinType.RIPPLE -> ChainType.RIPPLE
                CoinType.TON -> ChainType.TON
                CoinType.TRX -> ChainType.TRX
                CoinType.RENLELIX -> ChainType.RENLELIX
                CoinType.BITCOIN, CoinType.BITCOIN_TESTNET -> ChainType.BITCOIN
                CoinType.LITECOIN -> ChainType.LITECOIN
                CoinType.CARDANO -> ChainType.CARDANO
                CoinType.DOGE -> ChainType.DOGE

                CoinType.BITCOINCASH -> ChainType.BITCOINCASH
                CoinType.EOS -> ChainType.EOS
                else -> throw IllegalStateException("unknown family: $e")
            }.code
        }

        // Coins not listed here get ScriptType.NONE rather than an error.
        fun getScriptType(e: CoinType): Byte {
            return when (e) {
                CoinType.BITCOIN, CoinType.BITCOINCASH, CoinType.BITCOIN_TESTNET, CoinType.DOGE -> ScriptType.STANDARD
                CoinType.LITECOIN -> ScriptType.STANDARD
                CoinType.CARDANO -> ScriptType.CARDANO
                else -> ScriptType.NONE
            }.code
        }

        // Any coin not listed falls through to P2PKH, including ETHEREUM and SOLANA.
        fun toAddressType(e: CoinType): Byte {
            return when (e) {
                CoinType.LITECOIN -> AddressType.P2WPKH
                CoinType.CARDANO -> AddressType.NONE
                CoinType.TON -> AddressType.NONE
                CoinType.BITCOIN_TESTNET -> AddressType.P2WPKH
                else -> AddressType.P2PKH
            }.code
        }

        // Metode utilitas untuk membandingkan nilai nullable
        fun compareNullable(comparable: Comparable<Any?>?, comparable1: Comparable<Any?>?): Int {
            // Identity check first, so two nulls compare equal; otherwise null sorts before any
            // value.
            return if (comparable === comparable1) {
                0
            } else if (comparable == null) {
                -1
            } else if (comparable1 == null) {
                1
            } else {
                comparable.compareTo(comparable1)
            }
        }


        // Only these four names are accepted and matching is case-sensitive, so "sha-256" throws.
        fun getDigest(s: String): t_2 {
            return when (s) {
                "SHA-256" -> gr.b_2.a
                "SHA-512" -> gr.b_2.c
                "SHAKE128" -> gr.b_2.g
                "SHAKE256" -> gr.b_2.h
                else -> throw IllegalArgumentException("unrecognized digest: $s")
            }
        }

        // Each entry is a fixed hex-encoded path blob passed to hexToBytes; BASE maps to an empty
        // string.
        fun getDerivationPath(e: CoinType): ByteArray {
            val str = when (e) {
                CoinType.EOS -> "19802c00000081c2000000820000000003000000000400000000"
                CoinType.TON -> "058000000000"
                CoinType.CARDANO -> "14803c07000081170700008200000000030000000014803c07000081170700008200000000030100000014803c070000811707000082000000000302000000"
                CoinType.SOLANA -> "0f802c00000081f50100008200000000"
                CoinType.DOGE -> "14802c00000081030000008200000000030000000014802c000000810300000082000000000301000000"
                CoinType.BITCOINCASH -> "14802c00000081910000008200000000030000000014802c000000819100000082000000000301000000"

                CoinType.BITCOIN -> "14802c00000081000000008200000000030000000014802c000000810000000082000000000301000000"
                CoinType.RIPPLE -> "19802c0000008190000000820000000003000000000400000000"
                CoinType.BITCOIN_TESTNET -> "148054000000810000000082000000000300000000148054000000810000000082000000000301000000"

                CoinType.LITECOIN -> "148054000000810200000082000000000300000000148054000000810200000082000000000301000000"

                // ETHEREUM, RENLELIX and ARBITRUM use the same path bytes, so they derive from one
                // key path.
                CoinType.ETHEREUM, CoinType.RENLELIX -> "19802c000000813c000000820000000003000000000400000000"
                CoinType.ARBITRUM -> "19802c000000813c000000820000000003000000000400000000"
                CoinType.BASE -> ""
                CoinType.TRX -> "19802c00000081c3000000820000000003000000000400000000"
            }

            return CryptoUtils.hexToBytes(str)
        }

        // Builds an inner record of tag 2, bytes 8 and 0, then the 8 byte big-endian value, and
        // wraps it as tag 1, a two byte length, then the inner bytes.
        fun encodeTimelock(l: Long): ByteArray {
            val t = DispatchingFunction(ByteArray(0))
            t.write(2.toByte())
            t.write(8.toByte(), 0.toByte())
            val value = ByteBuffers.allocate(8).putLong(l).array()
            t.write(*value)
            // The length covers the inner record only: 1 + 2 + 8 = 11 bytes.
            val bytes = CryptoUtils.shortToBytes((t.stream as ByteArrayOutputStream).size().toShort())
            val t2 = DispatchingFunction(ByteArray(0))
            t2.write(1.toByte())
            t2.write(*bytes)
            val value2 = t.toByteArray2()
            t2.write(*value2)
            return t2.toByteArray2()
        }

        fun isValidAddress(s: String): Boolean {
            // Accepts exactly 40 hex digits with an optional lowercase xdc prefix; a 0x prefix or
            // uppercase XDC is rejected.
            return Pattern.compile("^(xdc)?[0-9a-fA-F]{40}$").matcher(s).matches()
        }

        fun hexToBigInteger(hex: String): BigInteger {
            // Only a lowercase 0x prefix is stripped; an empty or non-hex remainder throws
            // NumberFormatException.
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

    /**
     * Failures are only logged and never rethrown.
     */
    override fun onFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e)
    }

}
