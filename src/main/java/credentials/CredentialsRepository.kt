package credentials

import api.CredentialsApi
import app.coinrate.CoinUsdRateDaoContract
import app.gateway.DataStoreGateway

/** The user's credentials: the backend's credentials API, the credentials table and the app's settings store. */
class CredentialsRepository(
    val credentialsApi: CredentialsApi,
    val credentialDao: CoinUsdRateDaoContract,
    val dataStoreGateway: DataStoreGateway,
)
