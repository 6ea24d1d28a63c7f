/*
 * Implements three unrelated interfaces: a Firebase component factory that delegates to
 * FirebaseSessionsRegistrar, a Throwable mapper that delegates to FlowResultMapper.wrapError, and
 * a BiFunction that prices an Amount in a fiat currency.
 */
package doge.fee

import com.google.firebase.components.ComponentContainer as A_2
import com.google.firebase.components.ComponentFactory
import app.alerts2.Amount
import app.wallet.litecoin.FlowResultMapper
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import app.fiat.FiatCurrency
import io.reactivex.rxjava3.functions.BiFunction
import java.math.BigDecimal

class FeeRateMapper : mn.l_2<Throwable, Any>, ComponentFactory<Any>, BiFunction<FiatCurrency, Amount, BigDecimal> {

    override fun create(container: A_2): Any {
        return FirebaseSessionsRegistrar.a(container)
    }

    override fun apply(error: Throwable): Any {
        return FlowResultMapper.wrapError(error, "it", error)
    }

    override fun apply(fiat: FiatCurrency, limit: Amount): BigDecimal {
        val rate = fiat.rate()
        // The value times the rate; for example, 10 at rate 0.08 gives 0.80.
        return limit.value * rate
    }

}
