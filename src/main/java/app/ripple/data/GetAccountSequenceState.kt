/*
 * Returns the current account's sequence, or zero when the account lookup's error reports code 19.
 */
package app.ripple.data

import java.math.BigInteger

class GetAccountSequenceState(private val gateway: RippleDataGateway) {

    suspend operator fun invoke(): BigInteger {
        val address = gateway.getAddress()
        val response = gateway.rippleApi.getAccount(address)
        return if (response.error?.hasErrorCode19() == true) {
            BigInteger.ZERO
        } else {
            // Any other response without a sequence throws.
            response.sequence!!
        }
    }
}
