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
        address = address,
        previousAddress = dependencies.credentialDao.getProfiles().first().seed.toAddress()
      )
    )
    // Only the email from the connector's result is persisted.
    dependencies.dataStoreGateway.saveEmail(result.email)
  }
}
