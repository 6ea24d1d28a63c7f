/*
 * Holds a transaction fee, an account-deletion fee and a reserve that defaults to 10,000,000.
 */
package ripple

import java.math.BigInteger

data class RippleFee(

    val txFee: BigInteger,


    val deleteAccountFee: BigInteger,

    val reserveBaseXrp: BigInteger = BigInteger.valueOf(10_000_000)

)
