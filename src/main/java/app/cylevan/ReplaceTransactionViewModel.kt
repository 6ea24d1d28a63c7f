package app.cylevan

import app.external.ExternalActionProvider
import app.fee.speed.FeeSpeedSelector
import app.send.data.SendRepository
import app.send.usecases.GetFeeUseCase
import app.sync.SyncManager
import app.wallet.ada.SendTransactionUseCase
import app.wallet.sync.TransactionDecoder
import resources.ResourcesRepository

/**
 * The model of the screen that replaces a pending transaction (sends it again with another fee), made by
 * app.util.ReplaceTransactionFactory with what its graph binds.
 */
class ReplaceTransactionViewModel(
    val replaceTransactionRepository: SendRepository,
    val getFeeUseCase: GetFeeUseCase,
    val transactionDecoder: TransactionDecoder,
    val replaceTransactionMapper: ReplaceTransactionMapper,
    val syncManager: SyncManager,
    val sendTransactionUseCase: SendTransactionUseCase,
    val replaceTransactionHolder: ReplaceTransactionHolder,
    val externalActionProvider: ExternalActionProvider,
    val feeSpeedSelector: FeeSpeedSelector,
    val resourcesRepository: ResourcesRepository,
)
