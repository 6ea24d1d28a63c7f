package app.ton2

import app.ton.data.EstimateFeeJob
import app.ton.data.TonDataGateway
import kotlinx.coroutines.flow.first
import wallet.data2.WalletDataSource
import java.math.BigDecimal

/**
 * Holds the gateway and lite client read by the fee continuations.
 */
class EstimateJettonFeeUseCase internal constructor(
    val tonGateway: WalletDataSource,
    val liteClient: org.ton.lite.client.LiteClient,
) {
    /**
     * What the network charges, in TON, for a jetton transfer's message: estimated on a transfer of one unit of the
     * stored jetton to the wallet itself (never broadcast; only the message's shape counts).
     */
    suspend operator fun invoke(): BigDecimal {
        val gateway = tonGateway as TonDataGateway
        val token = gateway.observeTokens().first().first()
        val own = gateway.getAddress()
        val probe = CreateJettonTransferTransaction.JettonTransferBuilder.buildJettonTransfer(
            own, gateway.getPrivateKey(), token, BigDecimal.ONE.movePointLeft(token.decimals), own, liteClient, null
        )
        return EstimateFeeJob(gateway, estimateFeeTxData(probe.rawTx)).execute()
    }
}

/** The fee request for the signed external message [rawTx] (hex, as a send broadcasts it): its wallet body (the last ref) in base64. */
internal fun estimateFeeTxData(rawTx: String) = EstimateFeeTxData(java.util.Base64.getEncoder().encodeToString(
    app.ton.data.TonCell.fromBoc(bits.HexCodec.decode(rawTx)).refs.last().toBoc()), "", "")
