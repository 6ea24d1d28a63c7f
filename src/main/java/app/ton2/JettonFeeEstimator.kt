package app.ton2

import wallet.data2.WalletDataSource
import yt.X_2

internal class JettonFeeEstimator(
    private val tonGateway: WalletDataSource,
    private val liteClient: ab.b_2,
) {
    suspend fun estimate(): Any? {
        val keyPair = tonGateway.getPrivateKey()
        val walletAddress = tonGateway.getAddress()
        val walletAddressCell = yt.e_2.i(walletAddress)
        val walletClient = SyncDependencies(liteClient, walletAddressCell, keyPair.a())
        val metaInfo = walletClient.getWalletData()
        // A wallet with no on-chain data is treated as undeployed, so seqno starts at 0.
        val sequenceNumber = metaInfo?.seqno ?: 0
        // Default wallet id while the contract holds no data yet
        val subwalletId = metaInfo?.subWalletId ?: 698983191
        // State init is built only for an undeployed wallet so the estimate includes deployment.
        val jettonWalletStateInit = if (metaInfo == null) {
            val tmpAddress =
                SyncDependencies.createStateInit(SyncDependencies.WalletData(sequenceNumber, subwalletId, keyPair.a()))
            tmpAddress.e as X_2
        } else null
        val init = yt.y_2(0)
        yt.q_2(yt.k_2(0), init)
        val stateInitCell = Ct.a_2(At.j_2.a, null)
        val receiverAddress = yt.e_2.i(walletAddress)
        // A one-unit self transfer stands in for the real message; only its size affects the fee.
        val tokenAmount = yt.k_2(1L)

        val emptyTransferHashBuilder = yt.q_2(tokenAmount, init)

        // Sent to the wallet's own address, so no third party is involved in the estimate.
        val transferCell = Ct.b_2(receiverAddress, true, emptyTransferHashBuilder, stateInitCell)
        val signed = SyncDependencies.createTransferMessage(keyPair, subwalletId, sequenceNumber, transferCell)
        val body = po.a_2.b(po.a_2.c, zt.c_2.b(signed).d())
        val initDataCell = jettonWalletStateInit?.X?.value?.value
        val initData = if (initDataCell != null) {
            po.a_2.b(
                po.a_2.c,
                zt.c_2.b(initDataCell)
                    .d()
            )
        } else ""
        // Code is sent only together with init data, so both are empty or both set.
        val initCode = if (initData.length > 0) po.a_2.b(po.a_2.c, zt.c_2.b(SyncDependencies.CODE).d()) else ""
        val tx = EstimateFeeTxData(
            body = body,
            initData = initData,
            initCode = initCode,
        )
        return tonGateway.estimateFee(tx)
    }
}
