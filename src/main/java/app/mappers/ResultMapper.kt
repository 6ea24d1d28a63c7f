package app.mappers

import app.exchange.SendData
import app.result.Outcome
import io.reactivex.rxjava3.functions.Function

/** Wraps a sent transaction's details as a successful outcome (app.gateway.MultiActionFunction kind 5 passes kind 13). */
class ResultMapper(private val sendData: SendData, private val kind: Int) : Function<Any, Outcome<Any>> {
    override fun apply(details: Any): Outcome<Any> = Outcome.Success(details)
}
