/*
 * Merges configuration-change triggers and uploads the compiled configuration. Calling the
 * instance emits into a shared flow without suspending. A collector launched at construction on
 * the IO dispatcher debounces those emissions and hands each remaining one to
 * ConfigUpdateCollector, which calls sendConfig. sendConfig compiles the config, awaits the user
 * id, reads the stored send limit (zero if none is stored) and passes all three to the payment
 * repository. Failures are logged under the config tag, not rethrown.
 */
package app.wallet.sync

import app.alerts2.Amount
import app.alerts2.Config
import app.api3.ContractRepository
import app.api3.PaymentRepository
import app.api3.PreferencesStore
import app.domain.ConfigTrigger
import app.wallet.balance.GetAllWalletsUseCase
import app.currency.holders.FiatCurrencyHolder
import app.user.GetUserIdUseCase
import common.Optional
import java.math.BigDecimal
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirstOrNull
import kotlinx.coroutines.rx3.await
import timber.log.Timber

class SendConfigUseCase(
    val getAllWalletsUseCase: GetAllWalletsUseCase,
    val getSelectedFiatUseCase: FiatCurrencyHolder,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val configGateway: PaymentRepository,
    private val dailyLimitsGateway: ContractRepository,
    val notificationStatusGateway: PreferencesStore,
) : ConfigTrigger {

    /**
     * With no replay and one buffer slot, tryEmit never suspends. If the slot is still occupied,
     * the trigger is dropped.
     */
    private val configChanges = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        // Example: triggers at 0 s, 1 s and 1.5 s produce a single send at 3.5 s, two seconds
        // after the last one.
        scope.launch {
            configChanges
                .debounce(2.seconds)
                .collect(ConfigUpdateCollector(this@SendConfigUseCase))
        }
    }

    override operator fun invoke() {
        // The Boolean that tryEmit returns is ignored, so a dropped trigger goes unnoticed.
        configChanges.tryEmit(Unit)
    }

    internal suspend fun sendConfig() {
        // The steps run in order, and the first exception skips the upload. A failed user-id or
        // limit lookup therefore sends nothing.
        try {
            val config = compileConfig()
            val userId = getUserIdUseCase().await()
            val fee = loadFeeEstimate()
            configGateway.sendConfig(config, fee.value, userId)
        } catch (e: Exception) {
            Timber.tag("config")
            Timber.e("Failed to send config: ${e.message}")
        }
    }

    /**
     * coroutineScope supplies the scope receiver that the compileConfig overload taking this use
     * case needs. It waits for any children that overload launches.
     */
    private suspend fun compileConfig(): Config = coroutineScope {
        compileConfig(this@SendConfigUseCase)
    }

    /** Logs a failed limits reading, as sendConfig logs a failed send (app.viewmodel.ViewModelProviderImpl.fetchFee catches it here). */
    fun onError(error: Throwable) {
        Timber.tag("config")
        Timber.e("Failed to load limits: ${error.message}")
    }

    /** The stored daily send limit, as the configuration sends it (the first commit's SendDailyLimitContinuation resumes it). */
    suspend fun sendDailyLimit(): Amount = loadFeeEstimate()

    // Falls back to a zero send limit when none is stored
    private suspend fun loadFeeEstimate(): Amount =
        (dailyLimitsGateway.observeLimits() as Flowable<Optional<Amount>>).awaitFirstOrNull()?.value
            ?: Amount(Amount.FeeType.SEND, BigDecimal.valueOf(0L))

    companion object {
        /** The static form that the first commit's compiled continuation calls (SendConfigContinuation). */
        @JvmStatic
        suspend fun sendConfig(useCase: SendConfigUseCase) = useCase.sendConfig()
    }
}
