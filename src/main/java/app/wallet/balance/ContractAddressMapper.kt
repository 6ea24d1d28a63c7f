/*
 * Wraps a plain address string in a WalletAddressData.Address2, paired with the gateway asset's
 * cell bytes.
 */
package app.wallet.balance

import app.asset4.Asset
import app.wallet10.WalletAddressData
import io.reactivex.rxjava3.functions.Function
import mn.l_2

class ContractAddressMapper(private val gateway: Asset) : l_2<String, WalletAddressData.Address2> {
    override fun apply(address: String): WalletAddressData.Address2 = WalletAddressData.Address2(gateway.toCellBytes(), address)
}
