package prefs

import app.walletrepo.WalletRepository
import javax.inject.Provider

/** What the buy screen starts from (the root's preset store, app.di2.AppComponent.selectedWalletProvider): factories.ServiceFactory reads it. */
class PreferencesFactory(private val preset: Provider<out WalletRepository>) : Provider<WalletRepository> {
    override fun get(): WalletRepository = preset.get()
}
