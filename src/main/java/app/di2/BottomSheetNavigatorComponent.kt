package app.di2

import io.noone.androidwallet.ui.bottomnav.bottomsheet_navigator.BottomSheetNavigatorViewModel

/**
 * The component of the main screen's action sheet: hands the sheet's view model the root's wallet
 * list and the Litecoin gateway (its injected fields).
 */
class BottomSheetNavigatorComponent(private val root: AppComponent) {

    /** Its walletRepository is the Litecoin gateway (app.wallet2.WalletRepository, which LtcDataGateway implements). */
    fun inject(viewModel: BottomSheetNavigatorViewModel) {
        viewModel.getAllWalletsUseCase = root.getAllWalletsUseCaseProvider.get()
        viewModel.walletRepository = root.litecoinGatewayProvider.get()
    }

    class Builder(private val root: AppComponent) {
        fun build() = BottomSheetNavigatorComponent(root)
    }
}

/** The root's builder of the action sheet's component. */
fun AppComponent.bottomSheetNavigatorComponent() = BottomSheetNavigatorComponent.Builder(this)
