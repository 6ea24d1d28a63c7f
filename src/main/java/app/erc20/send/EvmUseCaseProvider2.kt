package app.erc20.send

import dagger.internal.Factory

/**
 * Makes the ETH raw-transaction decoder, one per call (the decoder that app.wallet.factories.ServiceFactory groups
 * into app.wallet.sync.DecodeRawTransactionUseCase).
 */
class EvmUseCaseProvider2 : Factory<DecodeRawEthTransactionUseCase> {
    override fun get(): DecodeRawEthTransactionUseCase = DecodeRawEthTransactionUseCase()
}
