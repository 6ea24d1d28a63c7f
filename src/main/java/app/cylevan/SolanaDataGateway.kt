package app.cylevan

import app.asset3.AssetBalance
import app.asset4.Asset
import app.balances.DetectedBalanceAsset
import io.reactivex.rxjava3.functions.Function

/**
 * A mapper of the stored detected balances; [kind] selects the step. Kind 5 (WalletActionHandler kind 3): the balances
 * joined with their assets as loaded, each balance whose asset is known becoming a DetectedBalanceAsset (its order as
 * the account id), in the balances' order.
 */
class SolanaDataGateway(val balances: List<AssetBalance>, val kind: Int) : Function<Any, List<DetectedBalanceAsset>> {

    override fun apply(loaded: Any): List<DetectedBalanceAsset> {
        val byId = (loaded as List<*>).filterIsInstance<Asset>().associateBy { it.identifier }
        return balances.mapNotNull { balance ->
            byId[balance.assetId]?.let { DetectedBalanceAsset(it, balance.balance, balance.order, balance.walletId, balance.balanceFiat) }
        }
    }
}
