package swap

import app.fee4.CalculationResult
import app.fee4.FeeAmount
import app.fee4.FeeLevelHolder
import app.fee4.FeeOption
import app.text.WalletFee
import io.reactivex.rxjava3.core.Single
import app.wallet10.Wallet
import java.math.BigInteger

/**
 * The wallets' fee source (fetcher.Fetcher; the first commit's implementation is app.text.FeeEstimator), as the swap's
 * fee steps hold it.
 */
interface FeeQuoteProvider {
    /** Which of the possible fee levels [fees] a transfer of [wallet] takes. */
    fun selectFee(wallet: Wallet, fees: List<FeeLevelHolder>): FeeLevelHolder

    /** The fee of [wallet]'s transfer of [amount] at [fee]'s level. */
    fun calculateFee(amount: FeeOption, fee: FeeLevelHolder, wallet: Wallet): Single<CalculationResult<FeeAmount>>

    /** The balance, in minor units, of the wallet that pays [feeForWallet]'s fees (a token's parent coin). */
    fun fetchFeeRates(feeForWallet: Wallet): Single<BigInteger>

    /** The fee levels the network offers for [wallet]. */
    fun estimateFees(wallet: Wallet): Single<WalletFee>

    /** [selectFee] under the name the swap's fee level step (swap.FeeDescriptionMapper) calls. */
    fun fetchLevel(wallet: Wallet, feeItems: List<FeeLevelHolder>): FeeLevelHolder = selectFee(wallet, feeItems)

    /** [calculateFee] of the automatic amount, under the name app.di2.TransactionFeeMapper's fee step calls. */
    fun fetch(option: FeeOption.Automatic, level: FeeLevelHolder, wallet: Wallet): Single<CalculationResult<FeeAmount>> =
        calculateFee(option, level, wallet)

    /** The coin that pays [wallet]'s fees (a token's parent coin): its short name and fiat price (app.pipeline.ChainWalletDeps). */
    fun fetch(wallet: Wallet): Single<app.fee4.FeeDescription>
}
