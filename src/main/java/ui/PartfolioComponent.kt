package ui

import app.di2.AppComponent
import app.wallet.balance.WalletsInteractor

/** The portfolio screen's component (the root's `partfolioComponent()`): hands the screen its model over the wallets. */
class PartfolioComponent(private val root: AppComponent) {

    fun inject(fragment: PartfolioFragment) {
        fragment.pm = PartfolioPresentationModel(WalletsInteractor(root.walletsRepositoryProvider.get()))
    }
}

fun AppComponent.partfolioComponent(): PartfolioComponent = PartfolioComponent(this)
