package ui.tron.resources

import app.di2.AppComponent
import app.transactions2.TronWallet
import me.dmdev.rxpm.passTo

/*
 * What the TRON resources screen takes from the root and does for its info row (the first commit built them
 * through merged factories: ProviderFactory kind 0 and ComponentFactory kind 0).
 */

/** The screen's component: its model over the wallet the screen was opened with. Kept in App.componentManager. */
class WalletResourcesComponent(private val root: AppComponent, private val wallet: TronWallet) {

    private val model: TronResourcesViewModel by lazy { TronResourcesViewModel(wallet, root.resourcesRepository) }

    fun inject(fragment: TronResourcesFragment) {
        fragment.pm = model
    }
}

/** The info row tapped: the model's resources action runs. */
class ResourcesInfoClick(private val fragment: TronResourcesFragment) : () -> Any {
    override fun invoke(): Any {
        val unit = Unit
        unit.passTo((fragment.presentationModel as TronResourcesViewModel).resourcesState)
        return unit
    }
}
