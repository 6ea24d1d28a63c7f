package app.user

import io.reactivex.rxjava3.core.Single

/**
 * The user id the app is registered under at the backend: the first stored credential's, empty
 * while there is none (app.wallet.sync.UserIdSource).
 */
interface GetUserIdUseCase {
    operator fun invoke(): Single<String>
}
