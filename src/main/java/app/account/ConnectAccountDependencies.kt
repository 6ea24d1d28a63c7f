package app.account

import app.auth.AuthConnectApi
import app.coinrate.CoinUsdRateDaoContract
import app.datastore.DataStoreGateway

/**
 * Holds the collaborators that ConnectAccountContinuation reads; it adds no behaviour.
 */
class ConnectAccountDependencies(
  val connector: AuthConnectApi,
  val credentialDao: CoinUsdRateDaoContract,
  val dataStoreGateway: DataStoreGateway
)
