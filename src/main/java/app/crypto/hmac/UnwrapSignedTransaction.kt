/*
 * Extracts the fee from an Optional and throws NullPointerException when the value is absent.
 */
package app.crypto.hmac

import app.alerts2.Fee.EthereumFee
import app.functions.Function
import app.result.Optional

object UnwrapSignedTransaction : Function<Optional<EthereumFee>, EthereumFee> {
    override fun apply(optional: Optional<EthereumFee>): EthereumFee {
        return optional.value!!
    }
}
