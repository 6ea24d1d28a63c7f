package doge.fee

import a6.A_2
import app.alerts.Amount
import app.wallet.litecoin.FlowResultMapper
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import app.fiat.FiatCurrency
import java.math.BigDecimal
import s1.k_2

class FeeRateMapper : mn.l_2<Throwable, Any>, a6.e_2<Any>, mn.b_2<FiatCurrency, Amount, BigDecimal>, k_2.g_2 {

    /**
     * Only calls b on the flags; source and reverse are ignored.
     */
    override fun a(featureFlags: k_2.f_2, source: k_2, reverse: Boolean) {
        featureFlags.b()
    }

    override fun c(container: A_2): Any {
        return FirebaseSessionsRegistrar.a(container)
    }

    /**
     * Wraps the throwable with the tag "it", passing the error as both first and third argument.
     */
    override fun apply(error: Throwable): Any {
        return FlowResultMapper.wrapError(error, "it", error)
    }

    /**
     * Converts a limit to a value by multiplying it by the currency's rate, with BigDecimal scale
     * as multiplication gives.
     */
    override fun apply(fiat: FiatCurrency, limit: Amount): BigDecimal {
        val rate = fiat.rate()
        return limit.value * rate
    }

}
