/*
 * Works out which coin types a pasted string could be an address for. detectCoinTypes runs every
 * validator and collects each match. parseAddressOrUri first tries the raw string, and only when
 * nothing matches does it read a "scheme:address" form for a fixed set of schemes. Both return
 * null rather than an empty list.
 */
package app.wallet.sync

import app.asset4.CoinType
import app.bundle.stripAtSuffix
import app.coin.CoinUtils
import app.btc.wallet.isValidAddress as isValidBtcAddress
import app.cardano.CardanoAddressValidator as AdaAddressValidator
import validators.CashAddressValidator as BchAddressValidator
import crypto.SolanaAddressValidator
import dogecoin.DogeAddressValidator
import app.wallet2.isValidAddress as isValidLtcAddress
import ripple.isValidAddress as isValidRippleAddress
import app.ton2.isValidAddress as isValidTonAddress
import tron.TronAddressValidator
import java.net.URI
import java.net.URISyntaxException

object AddressParser {
    /** Parses an address, possibly given with a leading "<prefix>:" as a URI. */
    @Throws(URISyntaxException::class)
    fun parseAddressOrUri(data: String): ArrayList<CoinType>? {
        var parsedData = detectCoinTypes(data)
        // A string without ':' keeps address equal to data and goes through detectCoinTypes again
        // unchanged.
        if (parsedData == null) {
            // maybe a URI?
            var address: String? = data
            if (data.contains(":")) {
                val tokens = data.split(":")
                // Only exactly one ':' is accepted. A string with more than one colon yields null.
                address = if (tokens.size == 2) {
                    val prefix = tokens.first()
                    when (prefix) {
                        "bitcoin", "litecoin", "dogecoin", "bitcoincash", "ethereum", "cardano",
                        "renlelix", "bnb", "solana", "ripple", "ton" -> {
                            // The remainder is read as a relative URI so that any query is
                            // dropped. For example, "bitcoin:abc?amount=1" leaves the path "abc".
                            // A malformed remainder throws URISyntaxException to the caller.
                            val path = URI(tokens.last()).path
                            // Only the ethereum scheme gets its path passed through stripAtSuffix.
                            if (prefix == "ethereum") stripAtSuffix(path) else path
                        }
                        else -> null
                    }
                } else {
                    null
                }
            }
            parsedData = if (address != null) detectCoinTypes(address) else null
        }

        return parsedData
    }


    /**
     * The checks are independent, so one address can yield several types. Types are added in the
     * order of the checks below.
     */
    fun detectCoinTypes(address: String): ArrayList<CoinType>? {
        val coinTypes: ArrayList<CoinType> = arrayListOf()
        if (address.isValidBtcAddress()) {
            // A valid Bitcoin address always yields both BTC and BTC_SEGWIT.
            coinTypes.addAll(listOf(CoinType.BTC, CoinType.BTC_SEGWIT))
        }
        if (address.isValidLtcAddress()) {
            coinTypes.addAll(listOf(CoinType.LTC_SEGWIT))
        }
        if (BchAddressValidator.isValidAddress(address)) {
            coinTypes.addAll(listOf(CoinType.BCH))
        }
        if (DogeAddressValidator.isValidAddress(address)) {
            coinTypes.addAll(listOf(CoinType.DOGE))
        }
        // Only the "0x" prefix and a total length of 42 are checked, not the hex digits. Any such
        // string counts as both ETH and EVM.
        if (address.startsWith("0x") && address.length == 42) {
            coinTypes.addAll(listOf(CoinType.ETH, CoinType.EVM))
        }
        if (CoinUtils.isValidAddress(address)) {
            coinTypes.addAll(listOf(CoinType.XDC))
        }
        if (AdaAddressValidator.isValidAddress(address)) {
            coinTypes.addAll(listOf(CoinType.CARDANO))
        }
        if (SolanaAddressValidator.isValidAddress(address)) {
            coinTypes.addAll(listOf(CoinType.SOLANA))
        }
        if (address.isValidRippleAddress()) {
            coinTypes.addAll(listOf(CoinType.RIPPLE))
        }
        if (address.isValidTonAddress()) {
            coinTypes.addAll(listOf(CoinType.TON))
        }
        if (TronAddressValidator.isValidAddress(address)) {
            coinTypes.addAll(listOf(CoinType.TRX))
        }

        // Callers never see an empty list, only null.
        return if (coinTypes.isEmpty()) null else coinTypes
    }
}
