package scopes

import app.wallets.di.ProviderModule

/**
 * The module app.di2.SessionComponent is made for, under the name actions.ExchangeServiceSupplier builds it by:
 * the wallets screen's graph module (app.wallets.di.ProviderModule).
 */
class SessionModule : ProviderModule()
