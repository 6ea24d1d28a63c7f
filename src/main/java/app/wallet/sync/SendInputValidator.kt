/*
 * Validates a send's wallet, amount and address as an RxJava Function3, returning a
 * ValidationError code where VALID means the input passes.
 */
package app.wallet.sync

import app.ada.CardanoToken
import app.ada.FixedFeeOption
import app.bch.BchWallet
import app.bitcoin.LtcWallet
import app.bundle.isZero
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.ton2.TonToken
import app.ton2.TonWallet
import app.wallet.error.UnsupportedWalletError
import app.wallet.error.ValidationError
import app.wallet10.Wallet
import app.wallet11.XdcWallet
import io.reactivex.rxjava3.functions.Function3
import java.math.BigDecimal
import wallet.bitcoin2.BtcWallet
import wallet.doge.ChainOptions

object SendInputValidator : Function3<Wallet, BigDecimal, String, ValidationError> {
    /**
     * Only FixedFeeOption and CardanoToken wallets have their input checked. The listed other
     * types always pass, and any unlisted type throws UnsupportedWalletError instead of returning
     * a code.
     */
    override fun apply(wallet: Wallet, amount: BigDecimal, address: String): ValidationError =
        when (wallet) {
            is FixedFeeOption, is CardanoToken ->
                when {
                    // The amount is tested first, so a zero amount with an empty address reports
                    // EMPTY_AMOUNT.
                    amount.isZero() -> ValidationError.EMPTY_AMOUNT
                    address.isEmpty() -> ValidationError.EMPTY_ADDRESS
                    else -> ValidationError.VALID
                }
            is BtcWallet, is ChainOptions, is LtcWallet, is BchWallet, is EvmErc20Token,
            is EvmWallet, is TonWallet, is TonToken, is XdcWallet -> ValidationError.VALID

            else -> throw UnsupportedWalletError(wallet)
        }
}
