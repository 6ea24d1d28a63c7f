package app.wallet.sync

import app.wallet.state.WalletState
import entity.SyncResult
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The accounts' balance changes, checked. */
object AccountsTransform : KindCheck()

/** The accounts synced. */
object AccountsHandler : Function<WalletState, SyncResult> {
    override fun apply(state: WalletState): SyncResult = SyncResult.Accounts
}

/** A failed accounts sync's error as its result. */
object AccountsResultMapper : SyncResult.FailureMapper(SyncResult.Accounts)

/** The coin rates, checked. */
object RatesTransform : KindCheck()

/**
 * The coin rates' step ends once they are checked.
 * The kind's syncer already stores what it fetched in its sync() (SyncManager.Syncer); this step only checks the state.
 */
object RatesSaver : KindDone()

/** A failed settings sync's error as its result. */
object SettingsResultMapper : SyncResult.FailureMapper(SyncResult.Settings)

/** A failed subscriptions sync's error as its result. */
object SubscriptionsResultMapper : SyncResult.FailureMapper(SyncResult.Subscriptions)

/** A failed news groups sync is logged; the labels' step goes on (ErrorLogger). */
object LabelsCallback : Consumer<Throwable> {
    override fun accept(error: Throwable) = ErrorLogger.accept(error)
}

/** The news groups' state the remote sync left (LabelsPart.GroupsSource.lastState). */
class LabelsFetchBlock(private val labels: LabelsPart, completion: Continuation<*>?) : suspend (CoroutineScope) -> WalletState {
    override suspend fun invoke(scope: CoroutineScope): WalletState = labels.groupsSource.lastState
}

/** The news groups' state, checked. */
object LabelsHandler : KindCheck()

/** A failed labels sync's error as its result. */
object LabelsResultMapper : SyncResult.FailureMapper(SyncResult.Labels)

/** The asset list synced (the ASSETS kind); its state (a failure as the kind's failure, SyncManager.syncKind). */
class TokensSyncBlock(private val syncContext: SyncManager, completion: Continuation<*>?) : suspend (CoroutineScope) -> WalletState {
    override suspend fun invoke(scope: CoroutineScope): WalletState = syncContext.syncKind(WalletRepository.Category.ASSETS)
}

/** A failed records sync's error as its result. */
object RecordsResultMapper : SyncResult.FailureMapper(SyncResult.Records)

/** The DeFi exchange's positions synced (PeripheralsPart). */
class PeripheralsSyncBlock(private val peripherals: PeripheralsPart, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        KindSource.check(peripherals.source.manager.syncKind(peripherals.source.category))
    }
}

/** A failed peripherals sync's error as its result. */
object PeripheralsResultMapper : SyncResult.FailureMapper(SyncResult.Peripherals)
