package app.wallet.sync

/** The title row of a buy selector's list (app.di4.ScreenProvider): [ServiceProvider]'s default kind, a TitleOnly of the held title. */
typealias SyncServiceProvider = ServiceProvider
