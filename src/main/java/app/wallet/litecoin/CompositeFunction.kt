/*
 * Bundles unrelated jobs behind one class: caseId selects the job, and the untyped operands first
 * and second are cast to whatever that job needs. As an RxJava Function, apply starts paged
 * address loading for case 0, combines buy transactions with assets for case 3, and filters
 * wallets from the scan config otherwise. As a SetLimitsPresenter, bind fills a SetLimitsViewModel
 * from two components. A cast that doesn't match the constructor used throws ClassCastException.
 */
package app.wallet.litecoin

import app.di2.AppComponent
import app.di2.AppComponent as DaggerVmFactory
import app.di2.MainComponent
import app.di2.CoreComponent
import app.di2.DataComponent
import app.di2.AppComponent as ServiceComponent
import formatting.CurrencyFormatter
import app.settings.SetLimitsPresenter
import app.countries.BuyRepository
import app.sendlimit.GetSendDailyLimit
import app.currency.holders.FiatCurrencyHolder
import app.ui2.ScanViewModel
import app.ui2.WalletFilter
import address.AddressType
import blockexplorer.Chain
import app.exchange.RefreshActionHandler
import io.noone.androidwallet.ui.settings.limits.limitsset.SetLimitsViewModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import flows.BalanceFlow
import streams.ObservableWrapper

class CompositeFunction(private val caseId: Int, private val first: Any, private val second: Any) : Function<Any, Any>, SetLimitsPresenter {
    /**
     * Uses caseId 1, which apply sends to its default branch, and stores serviceComponent as first
     * and appComponent as second, the layout bind casts back.
     */
    constructor(serviceComponent: ServiceComponent, mainComponent: MainComponent, appComponent: AppComponent) : this(1, serviceComponent, appComponent)

    /** The session graph's data graph (the activity filter's state) and root graph; set by the session form below. */
    @JvmField var dataComponent: Any? = null
    @JvmField var coreComponent: Any? = null

    /**
     * The session graph's form (app.di2.AppComponent.getSessionManager): app.brarenia.LazyProvider kind 2 reads the
     * filter state from [dataComponent] and the app's strings from [coreComponent].
     */
    constructor(dataComponent: DataComponent, coreComponent: CoreComponent) : this(2, dataComponent, coreComponent) {
        this.dataComponent = dataComponent
        this.coreComponent = coreComponent
    }

    override fun apply(t: Any): Any {
        return when (caseId) {
            0 -> {
                // Case 0: t is the chain and first the LtcSyncByAddressees; paging starts at index
                // 0, and the wrapped Observable is what LtcSyncByAddressees feeds into
                // Single.flatMap.
                val chain = t as Chain
                ObservableWrapper(
                    LtcSyncByAddressees.fetchPage(
                        first as LtcSyncByAddressees,
                        chain,
                        0,
                        second as AddressType
                    )
                )
            }

            3 -> {
                val buyRepository = first as BuyRepository
                // Case 3: t is an Int and second a String for observeByAsset; combineLatest emits
                // again whenever the transactions or the assets change, once both have emitted.
                Flowable.combineLatest(
                    buyRepository.buyTransactionDao.observeByAsset(t as Int, second as String),
                    buyRepository.assetDao.getAll(),
                    RefreshActionHandler(buyRepository.buyOrderMapper, 2)
                )
            }

            else -> {
                val list = t as List<*>
                val filter = second as String
                val scanViewModel = first as ScanViewModel
                val balanceFlow = BalanceFlow(scanViewModel.scanConfig.observe())
                balanceFlow.flatMap(WalletFilter(filter, list, scanViewModel))
            }
        }
    }


    override fun bind(setLimitsViewModel: SetLimitsViewModel) {
        // As a bare statement this cast smart-casts second to AppComponent for the lines below,
        // and throws ClassCastException first if it is anything else.
        second as DaggerVmFactory
        setLimitsViewModel.limitsRepository = second.sendLimitGatewayProvider.get()
        setLimitsViewModel.getSendDailyLimitUseCase = GetSendDailyLimit(second.sendLimitGatewayProvider.get())
        setLimitsViewModel.getSelectedFiatCurrencyUseCase =
            FiatCurrencyHolder((first as ServiceComponent).fiatCurrencyGatewayProvider.get())
        setLimitsViewModel.currencyFormatter = CurrencyFormatter()
    }
}
