package app.exchange.flow

import app.exchange.jalveno.ApproveEntity
import app.result.Outcome
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import result.EvmResult

/**
 * Sends the approve (allowance) transaction of a DEX swap from the wallet that pays for it; each chain family gives
 * its own [sendApproveContractTransaction] (app.exchange.approve.EthApproveExchangeUseCase). The approve screen
 * (app.core.ApproveExchangeViewModel) runs it through [execute].
 */
abstract class ExchangeUseCase {

    abstract fun sendApproveContractTransaction(approve: ApproveEntity, sendWallet: Wallet): Single<EvmResult<*>>

    /** Sends the approve transaction; its result, or the error that stopped it, as an outcome. */
    fun execute(approve: ApproveEntity, sendWallet: Wallet): Single<Outcome<*>> =
        sendApproveContractTransaction(approve, sendWallet).map { result ->
            when (result) {
                is EvmResult.EvmSuccess -> Outcome.Success(result.value)
                is EvmResult.EvmFailure -> Outcome.Failure<Any?>(result.error)
            }
        }

    /** [execute] under the name the approve screen's request handler calls it by (app.core.DispatchFunction kind 0). */
    fun approve(approve: ApproveEntity, sendWallet: Wallet): Single<Outcome<*>> = execute(approve, sendWallet)
}

/** [ExchangeUseCase] under the name the approve screen gives it. */
typealias ApproveExchangeUseCase = ExchangeUseCase
