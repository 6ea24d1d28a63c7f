package app.handlers

import app.exchange.SendData
import app.result.Outcome
import io.reactivex.rxjava3.functions.Function

/** Turns a failed send into a failed outcome instead of an error (app.gateway.MultiActionFunction kind 5). */
class SendErrorHandler(private val sendData: SendData) : Function<Throwable, Outcome<Any>> {
    override fun apply(error: Throwable): Outcome<Any> = Outcome.Failure(error)
}
