/*
 * Serves as a balance-history mapper, a fee-calculation mapper, a Firebase component factory and
 * two Play services task listeners, each casting the stored param to its own type. handler selects
 * the fee branch in the three-argument apply and is otherwise unused.
 */
package app.tasks

import androidx.credentials.playservices.HiddenActivity
import callbacks.ScanCallback
import chart.BalancePoint
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import estimation.FeeEstimation
import feelogic.FeeInteractor
import app.alerts2.Fee
import app.fiat.FiatCurrency as Fiat
import functional.BiMapper
import functional.TriMapper
import coins.api.BalanceSnapshot as HistoryBalanceResponse
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import java.text.SimpleDateFormat
import lambdas.IndexedFunction
import com.google.firebase.components.ComponentContainer as FactoryContext
import com.google.firebase.components.ComponentFactory as ValueFactory
import app.tasks.CredentialRetryables as RetryPolicy
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn as FallbackSingle
import transfer.TransferModel
import app.wallet10.Wallet

class SignInIntentHandler(val param: Any?, val handler: Int) : OnFailureListener, TriMapper,
    BiMapper, ValueFactory<Any?>, OnSuccessListener<Any?> {
    /**
     * Drops snapshots that fail isValid, then turns each remaining one into a chart point. A
     * missing balance becomes zero, the point takes the fiat currency's code and symbol, and its
     * timestamp is in whole seconds.
     */
    override fun apply(response: Any, fiat: Any): Any {
        val entries = response as List<*>
        val stamp = fiat as Fiat

        val balanceList = entries.filter { (it as HistoryBalanceResponse).isValid() }

        // Dividing milliseconds by 1000 truncates, so 1,700,000,000,999 ms becomes 1,700,000,000
        // s. The pattern is parsed in the default time zone, and a malformed date throws
        // ParseException.
        val TRANSFORMED = balanceList.map {
            rewardBalance ->

            rewardBalance as HistoryBalanceResponse

            // date is converted to seconds since the epoch
            val time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(rewardBalance.date).time / 1000

            BalancePoint(
                rewardBalance.balance ?: BigDecimal.ZERO,
                stamp.code,
                stamp.symbol,
                time
            )
        }

        return TRANSFORMED
    }

    override fun create(context: FactoryContext): Any? {
        // Returns the same stored instance on every call, whatever the container holds.
        return param
    }

    override fun apply(wallet: Any, value: Any, amount: Any): Any {
        val source = wallet as Wallet

        when(handler)
        {
            // Branch 1 estimates from the transfer model's fee source, using the given list and
            // amount.
            1 -> {
                val list = value as List<*>?
                val decimal = amount as BigDecimal
                val reward = (param as TransferModel).feeSource

                return FeeEstimation.estimate(reward, source, list, decimal, 8)
            }

            else -> {
                val fee = value as Fee
                val decimal = amount as BigDecimal
                val interactor = param as FeeInteractor

                // Only fees that still need an estimate are recomputed from the rates interactor.
                // An estimation error is replaced by the value IndexedFunction(4) returns, and
                // FeeApplier then combines the estimate with the fee.
                if (FeeInteractor.needsEstimate(fee))
                {
                    val ratesInteractor = interactor.ratesInteractor

                    val estimate = FeeEstimation.estimate(ratesInteractor, source, null, decimal, 10)

                    val then = FallbackSingle<Any>(estimate, IndexedFunction(4), null)
                        .map(FeeInteractor.FeeApplier(fee, interactor))

                    return then
                }

                // A fee that needs no estimate is emitted unchanged.
                return Single.just(fee)
            }
        }
    }

    override fun onFailure(e: Exception) {
        val act = param as HiddenActivity
        // Retryable ApiException status codes map to an interrupted result; all other failures
        // report that no credentials were found.
        val type = if (e is ApiException && RetryPolicy.retryables.contains(e.statusCode))
            "GET_INTERRUPTED"
        else
            "GET_NO_CREDENTIALS"

        act.setupFailure(act.resultReceiver!!, type, "During get sign-in intent, failure response from one tap: " + e.message)
    }

    override fun onSuccess(result: Any?): Unit = (param as ScanCallback).invoke(result)
}
