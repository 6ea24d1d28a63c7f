/*
 * Builds a RippleFee from the API's fees; the median fee must be present, and the account deletion
 * fee falls back to a fixed value when absent.
 */
package app.ripple.data

import java.math.BigInteger
import ripple.RippleFee

class GetFeeState(private val gateway: RippleDataGateway) {

    suspend operator fun invoke(): RippleFee {
        val fee = gateway.rippleApi.getFees()
        return RippleFee(
            txFee = fee.medianFee!!,
            deleteAccountFee = fee.deleteAccountFee ?: BigInteger.valueOf(2_000_000L)
        )
    }
}
