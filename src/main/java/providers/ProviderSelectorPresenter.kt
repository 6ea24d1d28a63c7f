package providers

import actions.BuyFragment
import actions.ExchangeViewModel
import app.buy.data.BuyOrderRepository
import app.buy.providers.ProviderSelectViewModel
import app.buy.providers.ProviderSelection
import app.di2.AppComponent
import app.exchange.ui2.AssetSelectorDataModel
import app.exchange.ui2.CountrySelectorDataModel
import app.exchange.ui2.ProviderSelectorDataModel
import app.wallet10.FeeAssetInfo
import exchange.preview.ProviderFormatter
import messages.BuyError
import timber.log.Timber
import ui.paymentmethods.PaymentSelectionCallbacks

/**
 * The buy providers sheet's component (ui.paymentmethods.PaymentSelectionCallbacks), made by the enclosing buy flow's
 * (factory.PresenterFactory kind 2): one model per sheet, over the buy service's order (app.buy.data.BuyOrderRepository,
 * as the providers screen's). The buy screen opens the sheet beside itself (actions.BuyFragment.showProviders): the
 * order starts from that screen's fiat, amount, country, asset and chosen provider, and a provider picked in the sheet
 * becomes the screen's.
 */
class ProviderSelectorPresenter(private val root: AppComponent) {

    private var model: ProviderSelectViewModel? = null

    /** Gives the sheet its model, made on the first attach. */
    fun attach(fragment: PaymentSelectionCallbacks) {
        fragment.pm = model ?: create(fragment).also { model = it }
    }

    private fun create(fragment: PaymentSelectionCallbacks): ProviderSelectViewModel {
        lateinit var model: ProviderSelectViewModel
        val orders = BuyOrderRepository(root.buyGatewayProvider.get(), root.walletsRepositoryProvider.get(),
            { model.commands.accept(BuyError(it.redirectUrl)) }, Timber::e)
        val formatter = ProviderFormatter(root.resourcesRepository)
        model = ProviderSelectViewModel(orders, formatter, ProviderSelection(formatter))
        val buyScreen = fragment.parentFragmentManager.fragments.filterIsInstance<BuyFragment>().firstOrNull()
        if (buyScreen != null) {
            val buy = buyScreen.presentationModel
            startFrom(orders, buy)
            model.untilDestroy.add(orders.selectedProvider.subscribe { picked ->
                picked.value?.let { if (it.provider != buy.selectedProvider) buy.selectProvider(it.provider) }
            })
        }
        return model
    }

    /** The order as the buy screen has it filled in. */
    private fun startFrom(orders: BuyOrderRepository, buy: ExchangeViewModel) {
        val choices = orders.choices
        choices.fiatSubject.accept(common.Optional(buy.fiat))
        choices.amountSubject.accept(common.Optional(buy.amount))
        choices.countrySubject.accept(common.Optional(buy.country?.let { CountrySelectorDataModel(it, buy.region) }))
        choices.assetSubject.accept(common.Optional(buy.asset?.let { asset ->
            AssetSelectorDataModel(asset, app.common.Optional(buy.wallets.firstOrNull { it.assetId == asset.identifier }),
                FeeAssetInfo.Finder.resolve(asset, buy.buyData?.availableAssets?.assets.orEmpty()))
        }))
        buy.chosenOffer()?.let {
            orders.provide(ProviderSelectorDataModel(it.provider, it.providerName, it.termsOfUseUrl, it.privacyPolicyUrl))
        }
    }
}
