package app.di8

import app.di2.AppComponent
import components.WalletComponent
import kinds.WalletKind
import modules.ScreenModule

/** Builds a [WalletComponent] under the root graph [parent] (app.alerts3.WalletFactory, kind APP). */
class WalletComponentBuilder(private val appModule: AppModule, private val parent: AppComponent) : WalletComponent.Builder {
    private var screenModule: ScreenModule? = null
    private var walletKind: WalletKind? = null

    override fun screenModule(module: ScreenModule): WalletComponent.Builder = apply { screenModule = module }

    override fun walletKind(kind: WalletKind): WalletComponent.Builder = apply { walletKind = kind }

    /** Both the screen module and the kind must have been given, as Dagger's builders check. */
    override fun build(): WalletComponent =
        Component(appModule, parent, checkNotNull(screenModule) { "screenModule" }, checkNotNull(walletKind) { "walletKind" })

    class Component(
        val appModule: AppModule,
        val parent: AppComponent,
        val screenModule: ScreenModule,
        val walletKind: WalletKind,
    ) : WalletComponent
}
