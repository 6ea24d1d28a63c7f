/*
 * Overrides estimate from ton.EstimateTonFeeUseCase to price a one-unit transfer from the
 * gateway's wallet back to its own address. It reads seqno and subwallet id from the wallet's
 * on-chain data through SyncDependencies and signs the transfer with the gateway's key. It returns
 * the result of estimateFee on base64 BOC strings. A state init is built only when no wallet data
 * exists, so only then are its data and the contract code included.
 */
package app.ton2

import wallet.data2.WalletDataSource
import app.ton.data.AddressEncoder
import app.ton.data.TonCell
import java.math.BigInteger
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@OptIn(ExperimentalEncodingApi::class)
internal class JettonFeeEstimator(
    private val tonGateway: WalletDataSource,
    private val liteClient: org.ton.lite.client.LiteClient,
) : ton.EstimateTonFeeUseCase() {
    override suspend fun estimate(): Any? {
        val keyPair = tonGateway.getPrivateKey()
        val walletAddress = tonGateway.getAddress()
        val walletAddressCell = AddressEncoder.parse(walletAddress)
        val walletClient = SyncDependencies(liteClient, walletAddressCell, keyPair.publicKey.bytes)
        val metaInfo = walletClient.getWalletData()
        // Seqno is 0 when getWalletData returns null.
        val sequenceNumber = metaInfo?.seqno ?: 0
        // Default wallet id while the contract holds no data yet
        val subwalletId = metaInfo?.subWalletId ?: 698983191
        val jettonWalletStateInit = if (metaInfo == null) {
            val tmpAddress =
                SyncDependencies.createStateInit(SyncDependencies.WalletData(sequenceNumber, subwalletId, keyPair.publicKey.bytes))
            tmpAddress
        } else null
        // No state init rides on the inner transfer; deployment data travels only in initData and
        // initCode.
        val stateInitCell: TonCell? = null
        val receiverAddress = AddressEncoder.parse(walletAddress)
        // One unit is sent to the wallet's own address; this method only estimates it and never
        // broadcasts it.
        val tokenAmount = BigInteger.ONE

        val emptyTransferHashBuilder = tokenAmount

        val transferCell = WalletTransfer(receiverAddress, true, emptyTransferHashBuilder, stateInitCell)
        val signed = SyncDependencies.createTransferMessage(keyPair, subwalletId, sequenceNumber, transferCell)
        // Standard base64 of the signed message's BOC.
        val body = Base64.encode(signed.toBoc())
        val initDataCell = jettonWalletStateInit?.data
        val initData = if (initDataCell != null) {
            Base64.encode(
                initDataCell
                    .toBoc()
            )
        } else ""
        // Code is added only when init data is present, so both fields are empty or both are set.
        val initCode = if (initData.length > 0) Base64.encode(SyncDependencies.CODE.toBoc()) else ""
        val tx = EstimateFeeTxData(
            body = body,
            initData = initData,
            initCode = initCode,
        )
        return tonGateway.estimateFee(tx)
    }
}
