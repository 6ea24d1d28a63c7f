package send.flow

import app.api3.LocalStore
import app.elneren.confirm.WpConfirmViewModel
import currency3.WpSendDependencies
import io.reactivex.rxjava3.core.Single

/** The paper wallet's confirm model, whose send dependencies SendFlowMapper reads as its fee data source. */
typealias FeeDataInteractor = WpConfirmViewModel

/**
 * The paper wallet's send dependencies: its store (the swept address, its unspent outputs, the broadcast) and the send form.
 */
val WpConfirmViewModel.feeDataSource: WpSendDependencies get() = wpSendTransactionUseCase

/** The paper wallet's store, that gives its address and broadcasts its transaction. */
val WpSendDependencies.gateway: LocalStore get() = wpBitcoinGateway

/** The swept paper wallet's address (empty when none is set). */
@Suppress("UNCHECKED_CAST")
fun LocalStore.load(): Single<String> = loadAll() as Single<String>
