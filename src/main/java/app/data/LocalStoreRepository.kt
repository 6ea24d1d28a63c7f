package app.data

import app.api3.LocalStore

/** The repository over the local key-value and transaction-input store, as the DI factories build it (app.di4.ChainServicesFactory kind 2). */
class LocalStoreRepository(val localStore: LocalStore)
