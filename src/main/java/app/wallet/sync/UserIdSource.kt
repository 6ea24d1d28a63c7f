/*
 * Provides the user id once, taken from the credential stream observed through
 * watchUserIdUseCase's repository rather than this class's own credentialGateway.
 */
package app.wallet.sync

import app.api3.TransactionRepository
import app.user.GetUserIdUseCase
import io.reactivex.rxjava3.core.Single

class UserIdSource(
    val watchUserIdUseCase: WatchUserIdUseCase,
    val credentialGateway: TransactionRepository
) : GetUserIdUseCase {

    override fun invoke(): Single<String> {
        val timely = watchUserIdUseCase.credentialGateway.observeCredentials().map(CredentialAddressExtractor)

        // Emits the first mapped value. If the stream completes without one, it emits
        // NoSuchElementException instead.
        return timely.firstOrError()
    }
}
