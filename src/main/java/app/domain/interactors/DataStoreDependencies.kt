package app.domain.interactors

import app.gateway.DataStoreGateway

/**
 * Holder wrapping the data store gateway.
 */
class DataStoreDependencies constructor(val dataStoreGateway: DataStoreGateway)
