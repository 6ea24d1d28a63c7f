package app.wallets.di

/**
 * The module of the wallets screen's graph (app.di2.SessionComponent is made for one): the screen where
 * the wallets of a balance alert being created are chosen.
 */
open class ProviderModule
