/*
 * Wraps an address String into WalletAddressData.Address2, keyed by the asset's toCellBytes();
 * non-String input throws ClassCastException.
 */
package app.wallet.balance

import app.asset4.Asset
import app.wallet10.WalletAddressData
import io.reactivex.rxjava3.functions.Function

class AssetAddressMapper(private val assetGateway: Asset) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val address = t as String
        return WalletAddressData.Address2(
            walletId = assetGateway.toCellBytes(),
            data = address
        )
    }
}
