package app.domain.interactors

/**
 * Only exposes the gateway it is given; it has no state of its own.
 */
class DataStoreHolder(
   val dataStoreGateway: DataStoreGateway
) {

}
