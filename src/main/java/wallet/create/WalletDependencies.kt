/*
 * Holds the credential repository that the wallet creation functions save through, plus a
 * scheduler provider.
 */
package wallet.create

import app.api3.TransactionRepository
import usecase.SchedulerProvider

class WalletDependencies(
    val credentialGateway: TransactionRepository,
    val setCrashlyticsUserIdUseCase: SchedulerProvider
)
