package app.ton2

import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger

/** The sender's jetton balance in the jetton's smallest units; a negative balance from the network fails the send (app.text.CriteriaRouter). */
object TonStateMapper : Function<BigInteger, BigInteger> {
    override fun apply(balance: BigInteger): BigInteger {
        if (balance.signum() < 0) throw IllegalStateException("Invalid jetton balance")
        return balance
    }
}
