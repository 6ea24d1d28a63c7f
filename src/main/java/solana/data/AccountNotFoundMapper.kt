/*
 * Turns an ApiException whose message is exactly "Account not found" into a Single of an empty
 * AccountResponse; every other error passes through unchanged.
 */
package solana.data

import app.solana.model.AccountResponse
import io.reactivex.rxjava3.core.Single as v_2
import network.ApiException

object AccountNotFoundMapper : mn.l_2<Throwable, v_2<Any>> {
    override fun apply(e: Throwable): v_2<Any> {
        return if (e is ApiException && e.message == "Account not found")
            v_2.just(AccountResponse())
        else
            v_2.error(e)
    }
}
