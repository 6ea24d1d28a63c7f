package solana.data

import account.EmptyAccountResponse
import io.reactivex.rxjava3.core.Single as v_2
import network.ApiException

object AccountNotFoundMapper : io.reactivex.rxjava3.functions.Function<Throwable, v_2<Any>> {
    override fun apply(e: Throwable): v_2<Any> {
        // Only this exact message maps to an empty account; all other errors pass through.
        return if (e is ApiException && e.message == "Account not found")
            v_2.h(EmptyAccountResponse())
        else
            v_2.f(e)
    }
}
