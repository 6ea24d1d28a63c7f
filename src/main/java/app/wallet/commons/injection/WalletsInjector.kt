package app.wallet.commons.injection

import app.di2.SettingsComponentBuilder
import app.wallets.WalletsFragment

/** The wallets screen's graph (app.di2.SessionComponent): fills the screen and makes its child graph's builder. */
interface WalletsInjector {
    fun injectMembers(walletsFragment: WalletsFragment)

    fun settingsComponentBuilder(): SettingsComponentBuilder
}
