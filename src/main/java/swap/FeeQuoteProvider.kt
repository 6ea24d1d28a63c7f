package swap

import app.fee4.CalculationResult
import app.fee4.FeeAmount
import app.fee4.FeeLevelHolder
import app.fee4.FeeOption
import io.reactivex.rxjava3.core.Single
import app.wallet10.Wallet

/** The swap fee source's level step (swap.FeeDescriptionMapper): which of the possible fee levels a wallet's fee takes. */
interface FeeQuoteProvider {
    fun fetchLevel(wallet: Wallet, feeItems: List<FeeLevelHolder>): FeeLevelHolder

    /** The fee of [wallet]'s transfer at [level] under the automatic [option] (app.di2.TransactionFeeMapper's fee step). */
    fun fetch(option: FeeOption.Automatic, level: FeeLevelHolder, wallet: Wallet): Single<CalculationResult<FeeAmount>>
}
