package app.wallet.sync

import app.api3.TransactionRepository
import app.user.GetUserIdUseCase
import rx.flowable.BalanceFlow

class UserIdSource(
    val watchUserIdUseCase: WatchUserIdUseCase,
    val credentialGateway: TransactionRepository
) : GetUserIdUseCase {

    override fun invoke(): BalanceFlow<String> {
        // Reads credentials through watchUserIdUseCase, not this class's own credentialGateway,
        // and maps each emission to the first user id or an empty string.
        val timely = watchUserIdUseCase.credentialGateway.observeCredentials().map(CredentialAddressExtractor)

        return BalanceFlow(timely)
    }
}
