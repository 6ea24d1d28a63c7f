package app.chain

import app.solana.transfer.SolTransferCriteria
import app.solana.transfer.SolanaTransferUseCase
import app.ton.TonTransferCriteria
import app.ton2.CreateTonTransferTransaction
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult

/**
 * Sends the transfer the zip before it made ready (app.text.CriteriaRouter), by [kind]: 5 the TON coin's (the owner is
 * CreateTonTransferTransaction, its receipt the result), 4 the SOL coin's (the owner is SolanaTransferUseCase, its
 * result, a failure included). Another owner or value for the kind throws ClassCastException.
 */
class ChainedSendFunction(private val owner: Any, private val kind: Int) : Function<Any, Single<Any>> {
    override fun apply(value: Any): Single<Any> = when (kind) {
        5 -> {
            val criteria = value as TonTransferCriteria
            val useCase = owner as CreateTonTransferTransaction
            rxSingle<Any> { EvmResult.EvmSuccess(useCase.execute(criteria.sendWallet, criteria.sendAmount, criteria.receiveAddress)) }
        }
        else -> {
            val criteria = value as SolTransferCriteria
            val useCase = owner as SolanaTransferUseCase
            rxSingle<Any> { useCase.transfer(criteria) }
        }
    }
}
