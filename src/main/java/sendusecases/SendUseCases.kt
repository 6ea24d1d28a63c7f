package sendusecases

import app.transfer.TxReceipt
import app.wallet.sync.ConversionDirection
import app.wallet10.Wallet
import fees.FeeOption
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import java.math.RoundingMode

// The amount-send screen's (app.exchange4.AmountSendPresenter's) use cases, with the members its steps call.

/** Whether [wallet] can send to an address. */
interface AddressValidator {
    fun isValid(wallet: Wallet, address: String): Boolean
}

/** The fee options a wallet offers for a send. */
interface FeeUseCase {
    fun fees(wallet: Wallet): Single<List<FeeOption>>

    /**
     * The fee of sending [amount] of [asset] under [feeOption]; with [mode] SEND_ALL the amount is the
     * whole balance (app.erc20.send.ChainFeeFunction asks so with a zero amount).
     */
    fun calculate(asset: coins.Asset, amount: BigDecimal, feeOption: feeoptions.TransactionFeeOption, mode: modes.SendMode): Single<BigDecimal>

    /** The transaction sending [amount] from [wallet] with the chosen [fee] (app.wallet8.CameraInitCallback's fee step). */
    fun buildTransaction(wallet: Wallet, amount: BigDecimal, fee: common.Optional<*>, mode: messaging.SendMode): Single<TxReceipt>
}

/** The balance of the wallet to send from (the screen reads it from its SendStore). */
interface BalanceUseCase {
    /**
     * [amount] converted at [wallet]'s price in the selected fiat currency: coins to fiat multiply by it,
     * fiat to coins divide by it (to the coin's decimals, rounded down); a coin without a price gives zero coins.
     */
    fun convert(amount: BigDecimal, wallet: Wallet, direction: ConversionDirection): Single<BigDecimal> = Single.fromCallable {
        val price = wallet.fiatPrice
        when (direction) {
            ConversionDirection.TO_FIAT -> amount.multiply(price)
            ConversionDirection.TO_CRYPTO ->
                if (price.signum() == 0) BigDecimal.ZERO else amount.divide(price, wallet.decimals, RoundingMode.DOWN)
        }
    }
}
