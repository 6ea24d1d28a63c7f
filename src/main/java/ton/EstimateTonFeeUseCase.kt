package ton

import app.ton.data.EstimateFeeJob
import app.ton.data.TonDataGateway
import app.ton2.CreateTonTransferTransaction
import app.ton2.EstimateFeeTxData
import org.ton.lite.client.LiteClient
import java.math.BigDecimal

/**
 * The network fee of a Toncoin transfer from the stored TON wallet, in TON: what the node charges for the wallet's signed
 * message, estimated on a one-nanoton transfer to itself (never broadcast; only the message's shape counts).
 */
class EstimateTonFeeUseCase(
    private val tonGateway: TonDataGateway,
    private val liteClient: LiteClient,
) {
    suspend operator fun invoke(): BigDecimal {
        val wallet = tonGateway.getWallets().first()
        val own = tonGateway.getAddress()
        val probe = CreateTonTransferTransaction.TonTransferFactory.buildTransaction(
            own, tonGateway.getPrivateKey(), wallet, BigDecimal.ONE.movePointLeft(wallet.decimals), own, liteClient
        )
        return EstimateFeeJob(tonGateway, EstimateFeeTxData(probe.rawTx, "", "")).execute()
    }

    suspend fun estimate(): BigDecimal = invoke()
}
