package app.balance2

import app.ada.FeePolicy
import java.util.concurrent.Callable

/** The fee policy a Cardano send was given (the fee the send screen chose), as the sender asks for it. */
class PresetRepository(private val feePolicy: FeePolicy?) : Callable<FeePolicy?> {
    override fun call(): FeePolicy? = feePolicy
}
