package app.crypto.hmac

import app.alerts2.Fee.EthereumFee
import io.reactivex.rxjava3.functions.Function
import common.Optional

object UnwrapSignedTransaction : Function<Optional<EthereumFee>, EthereumFee> {
    override fun apply(optional: Optional<EthereumFee>): EthereumFee {
        // Throws if the optional holds no fee instead of passing null on.
        return optional.value!!
    }
}
