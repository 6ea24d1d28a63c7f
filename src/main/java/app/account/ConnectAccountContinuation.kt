package app.account

import app.account.model.WalletConnectionOldRequestModel
import app.bundle.toAddress

class ConnectAccountContinuation(
  private val dependencies: ConnectAccountDependencies,
  private val address: String
) {
  /**
   * Needs at least one stored profile: first() throws on an empty list before the connector is
   * called.
   */
  suspend operator fun invoke() {
    val result = dependencies.connector.connect(
      WalletConnectionOldRequestModel(
        temporaryToken = address,
        walletId = toAddress(dependencies.credentialDao.getAllCredentials().first().seed.bytes)
      )
    )
    // Only the email from the connector's result is persisted.
    dependencies.dataStoreGateway.setConnectedAccountLogin(result.email)
  }
}
