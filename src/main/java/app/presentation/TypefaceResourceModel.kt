package app.presentation

import app.wallet.sync.SyncManager

/** The asset selector's text model over the wallets' data store (app.di2.ConfigurationMembersInjector); nothing reads one yet. */
class TypefaceResourceModel(dataStore: SyncManager)
