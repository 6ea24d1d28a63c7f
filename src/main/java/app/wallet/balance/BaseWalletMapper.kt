/*
 * Builds a WalletAddressData.Address2 from the fixed asset's toCellBytes() result and each
 * incoming string; toCellBytes is called again on every apply.
 */
package app.wallet.balance

import app.asset4.Asset
import app.wallet10.WalletAddressData
import io.reactivex.rxjava3.functions.Function

class BaseWalletMapper(
    private val baseWallet: Asset,
) : Function<String, Any> {

    override fun apply(data: String) = WalletAddressData.Address2(baseWallet.toCellBytes(), data)
}
