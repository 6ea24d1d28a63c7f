package scopes

import components.WalletComponent

/**
 * The graph a screen's host keeps for it in App's component manager (App.componentScopes.findScope): it makes the
 * graphs of the screens under it (app.alerts3.WalletFactory, kind SCREEN).
 */
interface ComponentScope {
    fun walletComponentBuilder(): WalletComponent.Builder
}
