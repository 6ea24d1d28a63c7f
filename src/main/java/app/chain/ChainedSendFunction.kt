package app.chain

import app.solana.transfer.SolanaTransferUseCase
import app.ton2.CreateTonTransferTransaction
import app.ton2.TonTransferRecordContinuation
import app.ton2.TonTransferSendContinuation
import app.ton2.TransferRequest
import app.transaction4.SolanaTransferCriteria
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult

/**
 * The send step of two of the send router's branches (app.text.CriteriaRouter): [kind] 5 sends the TON transfer
 * (from the zipped sender address: TonTransferFactory.buildTransaction, then the broadcast), any other kind (4) the SOL transfer (SolanaTransferUseCase.transfer).
 */
class ChainedSendFunction(private val useCase: Any, val kind: Int) : Function<Any, Single<Any>> {
    override fun apply(value: Any): Single<Any> = when (kind) {
        5 -> {
            val (senderAddress, request) = value as Pair<*, *>
            request as TransferRequest
            val creator = useCase as CreateTonTransferTransaction
            rxSingle<Any> {
                val transaction = CreateTonTransferTransaction.TonTransferFactory.buildTransaction(senderAddress as String,
                    TonTransferSendContinuation(creator)(), request.sendWallet, request.sendAmount, request.receiveAddress, creator.liteClient!!)
                transaction.txHash = TonTransferRecordContinuation(creator, transaction)()
                EvmResult.EvmSuccess(transaction)
            }
        }
        else -> {
            val criteria = value as SolanaTransferCriteria
            rxSingle<Any> { (useCase as SolanaTransferUseCase).transfer(criteria) }
        }
    }
}
