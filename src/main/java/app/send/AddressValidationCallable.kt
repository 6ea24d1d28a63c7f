/*
 * Checks that a destination address fits the chain of the given wallet, for use as a Callable. The
 * wallet's type picks one validator, and a failed check yields a one-element ExceptionList. A
 * passing check yields EmptyState. A wallet type none of the branches knows throws
 * UnsupportedWalletError. When the callable runs through Single.fromCallable, as in
 * SendTransactionValidator, that throw reaches subscribers as an error signal rather than a state.
 */
package app.send

import app.ada.CardanoToken
import app.ada.FixedFeeOption
import app.alerts2.ExceptionListState
import app.cardano.CardanoAddressValidator as AddressValidator
import app.bch.BchWallet
import app.bitcoin.LtcWallet
import app.btc.wallet.isValidAddress as isValidBtcAddress
import app.coin.CoinUtils
import app.shimmer.CollectionUtils
import app.ton2.TonToken
import app.ton2.TonWallet
import app.ton2.isValidAddress
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.transaction4.SolanaToken
import app.transaction4.SolanaWallet
import app.transactions2.Trc20Token
import app.transactions2.TronWallet
import app.wallet.error.UnsupportedWalletError
import app.wallet.error.WalletException
import app.wallet10.Wallet
import app.wallet11.XdcWallet
import app.wallet2.isValidAddress as isValidLtcAddress

import dogecoin.DogeAddressValidator
import java.util.concurrent.Callable
import ripple.RippleWallet
import ripple.isValidAddress as isValidRippleAddress
import tron.TronAddressValidator
import validators.CashAddressValidator
import validators.SolanaAddressValidator
import wallet.bitcoin2.BtcWallet
import wallet.doge.ChainOptions

internal class AddressValidationCallable(
    private val wallet: Wallet,
    private val address: String,
) : Callable<ExceptionListState> {

    /**
     * The when takes the first matching branch, so a wallet that is an instance of several listed
     * types is validated only by the earliest one. Every failing branch returns the same
     * WalletException.WalletLimitReached, so callers cannot tell from the result which chain
     * rejected the address.
     */
    override fun call(): ExceptionListState {
        when {
            wallet is BtcWallet -> {
                if (address.isValidBtcAddress().not()) {
                    return ExceptionListState.ExceptionList(CollectionUtils.wrapSingleton(WalletException.WalletLimitReached()))
                }
            }

            wallet is LtcWallet -> {
                if (address.isValidLtcAddress().not()) {
                    return ExceptionListState.ExceptionList(CollectionUtils.wrapSingleton(WalletException.WalletLimitReached()))
                }
            }

            // ChainOptions wallets are checked with DogeAddressValidator.
            wallet is ChainOptions -> {
                if (DogeAddressValidator.isValidAddress(address).not()) {
                    return ExceptionListState.ExceptionList(CollectionUtils.wrapSingleton(WalletException.WalletLimitReached()))
                }
            }

            wallet is BchWallet -> {
                if (CashAddressValidator.isValidAddress(address).not()) {
                    return ExceptionListState.ExceptionList(CollectionUtils.wrapSingleton(WalletException.WalletLimitReached()))
                }
            }

            // EVM wallets and ERC-20 tokens share one shape check: a "0x" prefix and exactly 42
            // characters in total. The 40 characters after the prefix are not checked as hex, so a
            // value such as "0x" followed by 40 letters "z" passes.
            wallet is EvmWallet || wallet is EvmErc20Token -> {
                if (address.startsWith("0x").not() || address.length != 42) {
                    return ExceptionListState.ExceptionList(CollectionUtils.wrapSingleton(WalletException.WalletLimitReached()))
                }
            }

            // FixedFeeOption wallets and Cardano tokens both go through the imported
            // CardanoAddressValidator.
            wallet is FixedFeeOption || wallet is CardanoToken -> {
                if (AddressValidator.isValidAddress(address).not()) {
                    return ExceptionListState.ExceptionList(CollectionUtils.wrapSingleton(WalletException.WalletLimitReached()))
                }
            }

            wallet is XdcWallet -> {
                if (CoinUtils.isValidAddress(address).not()) {
                    return ExceptionListState.ExceptionList(CollectionUtils.wrapSingleton(WalletException.WalletLimitReached()))
                }
            }

            wallet is TronWallet || wallet is Trc20Token -> {
                if (TronAddressValidator.isValidAddress(address).not()) {
                    return ExceptionListState.ExceptionList(CollectionUtils.wrapSingleton(WalletException.WalletLimitReached()))
                }
            }

            wallet is SolanaWallet || wallet is SolanaToken -> {
                if (SolanaAddressValidator.isValidAddress(address).not()) {
                    return ExceptionListState.ExceptionList(CollectionUtils.wrapSingleton(WalletException.WalletLimitReached()))
                }
            }

            wallet is RippleWallet -> {
                if (address.isValidRippleAddress().not()) {
                    return ExceptionListState.ExceptionList(CollectionUtils.wrapSingleton(WalletException.WalletLimitReached()))
                }
            }

            // TonWallet and TonToken both use the isValidAddress extension imported from app.ton2.
            wallet is TonWallet || wallet is TonToken -> {
                if (address.isValidAddress().not()) {
                    return ExceptionListState.ExceptionList(CollectionUtils.wrapSingleton(WalletException.WalletLimitReached()))
                }
            }

            else -> {
                throw UnsupportedWalletError(wallet)
            }
        }

        // Reached only when the matching branch accepted the address.
        return ExceptionListState.EmptyState
    }
}
