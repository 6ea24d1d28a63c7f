package app.di4

import app.api3.TransactionRepository
import app.user.GetUserIdUseCase
import app.wallet.sync.UserIdSource
import app.wallet.sync.WatchUserIdUseCase
import dagger.internal.Factory
import javax.inject.Provider

/** The backend user id (the stored credential's), over the credentials gateway, as App.getUserIdBlockingUseCase reads it. */
class GatewayDaoFactory(private val credentials: Provider<TransactionRepository>) : Factory<GetUserIdUseCase> {
    override fun get(): GetUserIdUseCase = credentials.get().let { UserIdSource(WatchUserIdUseCase(it), it) }
}
