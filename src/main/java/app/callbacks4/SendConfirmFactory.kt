/*
 * Builds a SendViewModel by taking one object from each injected factory or provider and passing
 * them to its constructor in a fixed order. The untyped Factory<*> results and several provider
 * results are narrowed with `as` casts. Each of those must therefore return exactly the cast type,
 * or get() fails with ClassCastException.
 */
package app.callbacks4

import app.base.BasePresenter
import app.exchange4.SendState
import app.functional.Factory
import app.functional.Provider
import app.analytics.SendCryptoTracker
import sendusecases.AddressValidator as ExternalActionProvider
import app.wallet.sync.SyncManager as ExternalActions
import tron.UseCaseFactory as SyncManagerProvider
import app.wallet.sync.TransactionShareUseCase
import app.rx3.SendViewModel
import app.rx3.Wrapper
import app.wallet.sync.SyncStateFactory
import app.domain.interactors.ViewModelProvider
import app.base.AnalyticsParamProvider
import fees.FeeEstimator as GetFeeUseCase
import app.wallet.balance.ModuleRegistry

class SendConfirmFactory(
    val presenter: BasePresenter,
    val analytics: Factory<*>,
    val sendRepository: Provider<SendState>,
    val syncStateProvider: SyncManagerProvider,
    val syncManager: Provider<ExternalActions>,
    val sendSettings: ViewModelProvider,
    val sendTransaction: Provider<ModuleRegistry>,
    val sendConfirmMapper: Factory<*>,
    val externalActionProvider: Factory<*>,
    val analyticsParamProvider: Factory<*>,
    val getFeeUseCase: Factory<*>
) : Factory<SendViewModel> {

    /**
     * Calls get() on every dependency each time it runs. The arguments are positional, so their
     * order must follow SendViewModel's constructor parameters.
     */
    override fun get(): SendViewModel {
        return SendViewModel(
            analytics.get() as SendCryptoTracker,
            sendRepository.get(),
            syncStateProvider.get() as SyncStateFactory,
            syncManager.get(),
            sendSettings.get() as TransactionShareUseCase,
            sendTransaction.get(),
            sendConfirmMapper.get() as Wrapper,
            externalActionProvider.get() as ExternalActionProvider,
            analyticsParamProvider.get() as AnalyticsParamProvider,
            getFeeUseCase.get() as GetFeeUseCase
        )
    }
}
