package app.ripple.data

import java.math.BigInteger
import ripple.RippleFee

class GetFeeState(private val gateway: RippleDataGateway) {

    suspend operator fun invoke(): RippleFee {
        val fee = gateway.getAccountInfoSource().getFees()
        return RippleFee(
            fee = fee.getMedianFee()!!,
            deleteAccount = fee.getDeleteAccountFee() ?: BigInteger.valueOf(2_000_000L)
        )
    }
}
