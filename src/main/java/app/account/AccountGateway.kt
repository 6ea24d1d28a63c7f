package app.account

import io.reactivex.rxjava3.core.Single

/** Where a native wallet's account is loaded from before it sends (app.core.SwapCombiner). */
interface AccountGateway {
    fun loadAccount(): Single<Any>
}
