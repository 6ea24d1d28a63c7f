package app.ton2

import wallet.data2.WalletDataSource

/**
 * Holds the gateway and lite client read by the fee continuations.
 */
class EstimateJettonFeeUseCase internal constructor(
    val tonGateway: WalletDataSource,
    val liteClient: org.ton.lite.client.LiteClient,
)
