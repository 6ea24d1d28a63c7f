package send.flow

import app.api3.LocalStore
import currency3.WpSendDependencies
import io.reactivex.rxjava3.core.Single

/**
 * The BTC paper wallet's send step (SendFlowMapper) over the paper wallet's send dependencies: its store
 * (the swept address, its unspent outputs, the broadcast) and the send form.
 */
class FeeDataInteractor(val feeDataSource: WpSendDependencies)

/** The paper wallet's store, that gives its address and broadcasts its transaction. */
val WpSendDependencies.gateway: LocalStore get() = wpBitcoinGateway

/** The swept paper wallet's address (empty when none is set). */
@Suppress("UNCHECKED_CAST")
fun LocalStore.load(): Single<String> = loadAll() as Single<String>
