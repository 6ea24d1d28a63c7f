package injection

import app.activity.di.PresenterFactory
import app.eltetro.ElteTroParams
import app.eltetro.di.ElteTroComponent
import app.inject.InstanceFactory
import app.jalveno.fee.JalvenoFeeComponent
import app.jalveno.fee.JalvenoFeeFactory
import app.jalveno.fee.SwapProviders
import app.jalveno.preview.FeePreviewerFactory
import app.mapping.OptionalModuleUtils
import app.payment.PaymentTask
import app.payment.TransferFragment
import app.payment.WalletTransferPresenter
import app.swap.items.SwapHeaderMapper
import buy.repository.swapRepository
import fee.format.FiatFeeFormatter
import javax.inject.Provider
import registry.InstanceRegistry
import swap.DetailStore
import swap.ResetRunnable
import app.wallet.litecoin.MultiplexHandler

/** The floating-rate swap details screen's component: gives TransferFragment its model. */
open class TransferComponent(private val params: ElteTroParams) {

    fun attach(fragment: TransferFragment) {
        val presenter = walletTransferPresenter()
        // The bridge the fixed screen has (ElteTroComponent.seed): the floating quote, put in by swap.DetailStore's own
        // steps (app.wallet.litecoin.MultiplexHandler kind 15, swap.ResetRunnable).
        val store = presenter.transactionService
        ElteTroComponent.seed(params, store.pricingSource, store.swapRepository::getFloatPrice, ResetRunnable(store), MultiplexHandler(store, 15))
        fragment.detailsPm = presenter
    }

    /**
     * The screen's first-commit model, as the first commit's app.jalveno.fee.JalvenoFeeFactory makes it: the exchange
     * analytics handler, the swap form's model (the form's own instance, so its wallet, asset and amount reach the
     * details) and the asset prices from the DEX swap graph (the root's swapGraphProvider); the floating-rate order
     * store from app.activity.di.PresenterFactory (kind 1) over the exchange service's swaps and the graph's fee source;
     * the option, fee and its description from the screen's arguments.
     */
    fun walletTransferPresenter(): WalletTransferPresenter {
        val root = params.component
        val graph = root.swapGraphProvider.get()
        val resources = Provider { root.resourcesRepository }
        val orderStore = PresenterFactory(
            OptionalModuleUtils(),
            SwapProviders.SwapRepositoryProvider(Provider { root.swapRepository() }),
            SwapProviders.FeeSourceProvider(Provider { graph.getSessionSettings() as swap.FeeSource }),
        )
        return JalvenoFeeFactory(
            OptionalModuleUtils(),
            JalvenoFeeComponent.AccountProvider(Provider { graph.getContextProvider() }),
            InstanceFactory.create(params.fee),
            InstanceFactory.create(params.description),
            JalvenoFeeComponent.ExchangeRateProvider(resources),
            InstanceFactory.create(params.option),
            JalvenoFeeComponent.AssetProvider(root.walletsRepositoryProvider),
            JalvenoFeeComponent.WalletBalanceProvider(Provider { graph.getNavigationRouter() }),
            FeePreviewerFactory(Provider { FiatFeeFormatter(root.resourcesRepository) }, Provider { SwapHeaderMapper(root.resourcesRepository) }, resources),
            JalvenoFeeComponent.SettingsProvider(Provider { graph.getProposalStore() }),
            Provider { orderStore.get() as DetailStore },
        ).get()
    }
}

/** The screen's component, made once per screen by [task] from its arguments (app.jalveno.fee.FeeInteractor). */
fun InstanceRegistry<TransferComponent>.get(owner: Any, task: PaymentTask): TransferComponent? =
    getOrCreate(owner) { task.invoke() as TransferComponent }
