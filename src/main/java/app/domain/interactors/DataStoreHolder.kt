package app.domain.interactors


import app.gateway.DataStoreGateway
/**
 * Only exposes the gateway it is given; it has no state of its own.
 */
class DataStoreHolder(
   val dataStoreGateway: DataStoreGateway
) {

}
