package app.exchange.approve

import io.reactivex.rxjava3.functions.Function
import org.web3j.crypto.Credentials

/** The signing credentials of a hex private key (app.bits.CompositeHandler kind 2). */
object ApproveStateMapper : Function<Any, Any> {
    override fun apply(privateKey: Any): Any = Credentials.create(privateKey as String)
}
