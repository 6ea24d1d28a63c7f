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
interface PricingSource : interactors.WalletInteractor {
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
