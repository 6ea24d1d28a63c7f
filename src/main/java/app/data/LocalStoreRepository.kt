package app.data

import app.api3.LocalStore

/**
 * The repository over a wallet's local store that the first commit's app.di4.ChainServicesFactory (kind 2) builds;
 * no built caller asks anything of it beyond the store it holds.
 */
class LocalStoreRepository(val localStore: LocalStore)
