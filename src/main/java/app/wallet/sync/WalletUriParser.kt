/*
 * Extracts a recipient address from scanned or pasted text and checks it against the wallet's
 * chain. parse first strips an optional scheme prefix, which must match the wallet type, and then
 * runs that chain's validator. The outcome is an EvmResult: success with the address,
 * InvalidAddressException for rejected or mismatched input, or UnsupportedWalletError when no
 * validator covers the wallet.
 */
package app.wallet.sync

import app.ada.CardanoToken
import app.ada.FixedFeeOption
import validators.CashAddressValidator as CashAddrValidator
import app.address.SolanaAddressValidator
import app.bch.BchWallet
import app.bitcoin.LtcWallet
import app.btc.wallet.isValidAddress as isValidBtcAddress
import app.cardano.CardanoAddressValidator
import app.coin.CoinUtils
import app.doge.DogeAddressValidator
import app.bundle.stripAtSuffix
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.wallet2.isValidAddress as isValidLtcAddress
import result.EvmResult
import app.transaction4.SolanaToken
import app.transaction4.SolanaWallet
import app.ton2.isValidAddress as isValidTonAddress
import app.ton2.TonToken
import app.ton2.TonWallet
import app.transactions2.Trc20Token
import app.transactions2.TronWallet
import app.tron.validation.TronAddressValidator
import app.wallet10.Wallet
import app.wallet.error.UnsupportedWalletError
import app.wallet11.XdcWallet
import ripple.isValidAddress as isValidRippleAddress
import ripple.RippleWallet
import wallet.bitcoin2.BtcWallet
import wallet.doge.ChainOptions
import java.net.URI
import java.net.URISyntaxException
import java.util.regex.Pattern

object WalletUriParser {

    /**
     * It carries no message, so callers can tell it apart only by its type.
     */
    class InvalidAddressException : IllegalArgumentException()

    /**
     * The URI constructors below can throw URISyntaxException for malformed text after the scheme,
     * and parse does not catch it.
     */
    @Throws(URISyntaxException::class)
    fun parse(
        wallet: Wallet,
        data: String
    ): EvmResult<String> {
        /**
         * Splitting on every colon means text with two or more colons yields more than two parts
         * and is rejected at the next step.
         */
        val parts = if (data.contains(":")) data.split(":") else null
        val pairMyAndAddr = when {
            // Text without a colon is taken whole as the address, with no scheme check.
            parts == null -> data
            parts.size != 2 -> null
            parts.first() == "bitcoin" && wallet is BtcWallet -> {
                // The part after the scheme is read as a relative URI whose path drops any query,
                // so "bitcoin:1abc?amount=2" gives "1abc".
                URI(parts.last()).path
            }

            parts.first() == "litecoin" && wallet is LtcWallet -> {
                URI(parts.last()).path
            }

            parts.first() == "dogecoin" && wallet is ChainOptions -> {
                URI(parts.last()).path
            }

            parts.first() == "bitcoincash" && wallet is BchWallet -> {
                URI(parts.last()).path
            }

            parts.first() == "ethereum" && (wallet is EvmWallet ||
                    wallet is EvmErc20Token) -> {
                // Only the ethereum branch passes the path through stripAtSuffix before
                // validation.
                stripAtSuffix(URI(parts.last()).path)
            }

            parts.first() == "cardano" && (wallet is FixedFeeOption ||
                    wallet is CardanoToken) -> {
                URI(parts.last()).path
            }

            parts.first() == "renlelix" && wallet is XdcWallet -> {
                URI(parts.last()).path
            }

            parts.first() == "solana" && (wallet is SolanaWallet ||
                    wallet is SolanaToken) -> {
                URI(parts.last()).path
            }

            parts.first() == "ripple" && wallet is RippleWallet -> {
                URI(parts.last()).path
            }

            // TON wallets and TON tokens share the "ton" scheme.
            parts.first() == "ton" && (wallet is TonWallet || wallet is TonToken) -> {
                val uri = parts.last()
                URI(uri).path
            }

            else -> {
                // A scheme that does not match the wallet type, or a scheme with no branch here
                // such as one for Tron, ends as InvalidAddressException rather than
                // UnsupportedWalletError.
                null
            }
        }

        return if (pairMyAndAddr != null) {
            val isValid = when {
                wallet is BtcWallet -> pairMyAndAddr.isValidBtcAddress()
                wallet is LtcWallet -> pairMyAndAddr.isValidLtcAddress()
                // A Bitcoin Cash address passes in cash-address form or in any form the Bitcoin
                // validator accepts.
                wallet is BchWallet -> CashAddrValidator.isValidAddress(pairMyAndAddr) ||
                        pairMyAndAddr.isValidBtcAddress()

                wallet is ChainOptions -> DogeAddressValidator.isValidAddress(pairMyAndAddr)
                wallet is EvmErc20Token || wallet is EvmWallet -> {
                    // Requires exactly 40 hex digits of either case, optionally after 0x, and does
                    // not look at letter-case checksums.
                    Pattern.compile("^(0x)?[0-9a-fA-F]{40}$").matcher(pairMyAndAddr)
                        .matches()
                }

                wallet is XdcWallet -> {
                    // XDC accepts whatever CoinUtils accepts, plus the same 40-hex-digit form the
                    // EVM wallets use.
                    CoinUtils.isValidAddress(pairMyAndAddr) || Pattern
                        .compile("^(0x)?[0-9a-fA-F]{40}$")
                        .matcher(pairMyAndAddr)
                        .matches()
                }

                wallet is FixedFeeOption || wallet is CardanoToken -> CardanoAddressValidator.isValidAddress(pairMyAndAddr)
                wallet is TronWallet || wallet is Trc20Token -> TronAddressValidator.isValidAddress(pairMyAndAddr)
                wallet is SolanaWallet || wallet is SolanaToken -> SolanaAddressValidator.isValidAddress(pairMyAndAddr)
                wallet is RippleWallet -> pairMyAndAddr.isValidRippleAddress()
                wallet is TonWallet -> pairMyAndAddr.isValidTonAddress()

                wallet is TonToken -> pairMyAndAddr.isValidTonAddress()
                else -> null
            }

            // null is reached only with a bare address for a wallet type that no validator branch
            // covers.
            when (isValid) {
                true -> EvmResult.EvmSuccess(pairMyAndAddr)
                false -> EvmResult.EvmFailure(InvalidAddressException())
                null -> EvmResult.EvmFailure(UnsupportedWalletError(wallet))
            }
        } else {
            EvmResult.EvmFailure(InvalidAddressException())
        }
    }
}
