package wallet

import app.di2.AppComponent
import app.exchange.ui.NewExchangeFragment
import app.exchange3.SelectorType
import app.exchange3.ShowingBrareNiaModel
import app.swap.items.ExchangeHeaderAdapter
import app.swap.items.SwapHeaderAdapter
import injection2.ModelInjector

/**
 * The coin selector's presenter (BrareNiaFragment, argument "coin_selector_model"), from the app's root, for the side
 * of the swap screen that opened it (the NewExchangeFragment beside it in its fragment manager, whose model's swap.SwapViewModel takes
 * the pick): the sent side's WalletAssetPm (the stored assets with the account's wallets and their balances), the received
 * side's WalletSelectorPm (the stored assets with their prices).
 */
class BrareNiaPmFactory(private val model: ShowingBrareNiaModel?, private val root: AppComponent) : () -> ModelInjector {

    override fun invoke() = ModelInjector { target ->
        val swapForm = target.parentFragmentManager.fragments.firstNotNullOf { (it as? NewExchangeFragment)?.presentationModel?.interactor }
        val title = model?.title.orEmpty()
        val columnDescription = model?.columnDescription.orEmpty()
        target.brareNiaPm = when (model?.selectorType ?: SelectorType.SEND) {
            SelectorType.SEND -> WalletAssetPm(
                root.walletsRepositoryProvider.get(), ExchangeHeaderAdapter(root.resourcesRepository), root.assetsGatewayProvider.get(),
                title, columnDescription, swapForm,
            )
            SelectorType.GET -> WalletSelectorPm(
                root.priceGatewayProvider.get(), SwapHeaderAdapter(root.resourcesRepository), root.assetsGatewayProvider.get(),
                title, columnDescription, swapForm, root.walletsRepositoryProvider.get(),
            ).apply {
                selectorFactory = ConversionTokenSelectorFactory()
                changeDefaultConversionTokenUseCase = ChangeDefaultConversionTokenUseCase()
                popUpMapper = PopUpMapper()
            }
        }
    }
}
