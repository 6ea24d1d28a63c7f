package steps

import app.api3.TransactionRepository
import app.bundle.sha512Hex
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * ProcessingStep kind 8 (app.erc20.send.PipelineStep kind 5): the PIN typed, checked against the stored credentials
 * of [credentials] (each PIN kept as its SHA-512): a Single of whether it is right.
 */
class PinCheckStep(private val credentials: TransactionRepository) : Function<String, Single<Boolean>> {
    override fun apply(pin: String): Single<Boolean> {
        val hash = sha512Hex(pin)
        return credentials.observeCredentials().firstOrError().map { stored -> stored.any { it.pin == hash } }
    }
}

/** ProcessingStep's kind 8 over a credential gateway, typed for flatMap. */
fun ProcessingStep(pinChecker: TransactionRepository, kind: Int): Function<String, Single<Boolean>> {
    check(kind == 8) { "kind $kind of ProcessingStep does not check a PIN" }
    return PinCheckStep(pinChecker)
}
