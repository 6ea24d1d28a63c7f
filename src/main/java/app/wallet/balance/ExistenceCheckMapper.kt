/*
 * Rx step that maps an existence flag to a Single. When the flag is true, it runs the repository's
 * stored data through two handlers. Otherwise useRxSingle picks one of two paths: generating an
 * address in a coroutine, or running the asset's loaded data through two other handlers.
 */
package app.wallet.balance

import app.asset4.Asset
import app.analytics.MultiStepHandler
import app.cylevan.SwitchingHandler
import app.wallet.litecoin.LtcSyncFunctions
import app.wallet.request.CompositeStepHandler
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

import sources.BalanceFlow
import io.reactivex.rxjava3.internal.operators.single.SingleMap as MappedObservable

class ExistenceCheckMapper(
    private val useCase: BalanceCombiner,
    private val wallet: Asset,
    private val useRxSingle: Boolean
) : io.reactivex.rxjava3.functions.Function<Boolean, Single<*>> {
    override fun apply(isExist: Boolean): Single<*> {
        if (isExist) {
            val stored = BalanceFlow(useCase.walletsRepository.loadStored())
                .map(MultiStepHandler(wallet, 18))
            return MappedObservable(stored, CompositeStepHandler(useCase, 11))
        }

        // rxSingle bridges the suspend call into a Single, so an unsupported asset family surfaces
        // as that Single's error.
        return if (useRxSingle) rxSingle { generateAddressCoroutine(wallet, useCase) } else {
            val loaded = useCase.walletsRepository.loadForAsset(wallet)
                .map(LtcSyncFunctions(wallet, 13))
            MappedObservable(loaded, SwitchingHandler(useCase, 23))
        }
    }
}
