package app.domain.interactors

import datastore.DataStoreGateway

/**
 * Holder wrapping the data store gateway.
 */
class DataStoreDependencies constructor(val dataStoreGateway: DataStoreGateway)
