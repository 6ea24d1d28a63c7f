package swap

import app.fee.FeeLevel
import app.fee4.CalculationResult
import app.fee4.DefaultAmountFee
import app.fee4.FeeAmount
import app.fee4.FeeLevelHolder
import app.fee4.FeeOption
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single

/**
 * The swap's network-fee source, handed to the swap model (swap.SwapViewModel) and the exchange's price stores
 * (swap.DetailStore, swap.ListStore); the DEX graph hands it in as its fee use case (swap.FeeSource).
 */
interface PricingSource : interactors.WalletInteractor, fees.FeeProvider {
    /** The fee level step (swap.FeeDescriptionMapper). */
    val quoteProvider: FeeQuoteProvider

    /** [quoteProvider] under the name app.pipeline.ChainWalletDeps reads it by (fetcher.Fetcher). */
    val fetcher: FeeQuoteProvider get() = quoteProvider

    /**
     * The fee of [wallet]'s transfer at [option], at the level the provider picks for [wallet] among [levels]
     * (app.gateway.PairTransformer's fee kind, through app.gateway.AlertSettingsRequest).
     */
    fun estimate(option: FeeOption, levels: List<FeeLevelHolder>, wallet: Wallet): Single<CalculationResult<FeeAmount>> =
        quoteProvider.calculateFee(option, quoteProvider.selectFee(wallet, levels), wallet)

    /**
     * The fee of sending [amount] from [wallet] (the send form's estimate, through swap.SwapViewModel.feeService): the level
     * picked for [wallet] among the network's, its fee for the exact amount (or for the whole balance) and the fee coin.
     */
    override fun estimate(wallet: Wallet, amount: amounts.SendAmount): Single<app.fee4.FeeDetails> =
        quoteProvider.estimateFees(wallet).flatMap { levels ->
            val level = quoteProvider.selectFee(wallet, levels.fees)
            val option = if (amount is amounts.SendAmount.Exact) FeeOption.Regular(amount.amount) else FeeOption.Automatic
            Single.zip(quoteProvider.calculateFee(option, level, wallet), quoteProvider.fetch(wallet)) { fee, coin -> app.fee4.FeeDetails(level, fee, coin) }
        }

    companion object {
        /**
         * The fee of [wallet]'s transfer when none is held yet (app.di2.OptionalFeeMapper): a fee the user set is taken
         * as it is, the automatic one is fetched from [source] at the optimal level.
         */
        @JvmStatic
        fun buildFlow(wallet: Wallet, option: FeeOption, source: PricingSource): Single<CalculationResult<FeeAmount>> =
            when (option) {
                is FeeOption.Regular -> Single.just(CalculationResult.Success(DefaultAmountFee(option.value)))
                FeeOption.Automatic -> source.quoteProvider.fetch(FeeOption.Automatic, object : FeeLevelHolder(FeeLevel.OPTIMAL) {}, wallet)
            }
    }
}
