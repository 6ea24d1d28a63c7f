package app.exchange.approve

import app.bits.CompositeHandler
import app.bundle.subscribeOnIoSingle
import app.bundle.zipThree
import app.exchange.jalveno.ApproveEntity
import app.transaction3.EvmWallet
import fallback.ErrorResultMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import mapping.ActiveWalletMapper
import result.EvmResult

class ApproveWalletMapper(
    private val useCase: EthApproveExchangeUseCase,
    private val approve: ApproveEntity
) : Function<EvmResult<EvmWallet>, Single<EvmResult<*>>> {

    /**
     * A failure is passed on unchanged with its original value.
     */
    override fun apply(wallet: EvmResult<EvmWallet>):
            Single<EvmResult<*>> = when (wallet) {
        is EvmResult.EvmSuccess -> {
            // The three sources run together and their values feed the builder as private key,
            // nonce and address, in that order.
            zipThree(
                rxSingle {
                    useCase.evmGateway.getActiveAccountId()
                },
                rxSingle {
                    useCase.evmGateway.getActiveWalletId()
                }.flatMap(ActiveWalletMapper(useCase, wallet)),
                rxSingle {
                    useCase.evmGateway.getActiveWalletId()
                },
                ApproveTransactionBuilder(useCase, approve, wallet)
            )
                .flatMap(
                    CompositeHandler(
                        3,
                        useCase,
                        wallet
                    )
                )
                .onErrorReturn(ErrorResultMapper(5))
                .subscribeOnIoSingle()
        }

        is EvmResult.EvmFailure -> Single.just(
            EvmResult.EvmFailure<Any>(
                wallet.value
            )
        )
    }
}
