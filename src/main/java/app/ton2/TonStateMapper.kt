package app.ton2

import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger

/** The jetton send's balance step (app.text.CriteriaRouter): the held jetton balance, in the jetton's smallest units, as the combiner takes it. */
object TonStateMapper : Function<BigInteger, BigInteger> {
    override fun apply(balance: BigInteger): BigInteger = balance
}
