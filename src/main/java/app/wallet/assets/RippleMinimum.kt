package app.wallet.assets

import ripple.RippleFee
import ripple.RippleWallet
import java.math.BigInteger

/** The XRP an account must keep (the network's base reserve, RippleFee's default, in drops). */
val RippleWallet.Companion.MIN_BALANCE: BigInteger
    get() = RippleFee(BigInteger.ZERO, BigInteger.ZERO).reserveBaseXrp
