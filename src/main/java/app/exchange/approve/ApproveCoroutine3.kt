package app.exchange.approve

import app.transaction3.EvmWallet
import result.EvmResult

class ApproveCoroutine3(
    private val useCase: EthApproveExchangeUseCase,
    private val wallet: EvmResult<EvmWallet>,
    private val address: String?
) {

    /**
     * Throws if the wallet is not EvmSuccess or if the address is null.
     */
    suspend operator fun invoke() = useCase.evmGateway.findByIdAndName(
        (wallet as EvmResult.EvmSuccess<EvmWallet>).value.chainId,
        address!!
    )
}
