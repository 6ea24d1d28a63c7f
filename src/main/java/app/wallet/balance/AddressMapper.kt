/*
 * Builds an Address2 from each input string, paired with the result of toCellBytes on the held
 * Asset.
 */
package app.wallet.balance

import app.asset4.Asset
import app.wallet10.WalletAddressData.Address2
import io.reactivex.rxjava3.functions.Function
import mn.l_2

class AddressMapper(
    private val addressProvider: Asset
) : l_2<String, Address2> {

    override fun apply(input: String): Address2 {
        val walletId = addressProvider.toCellBytes()
        return Address2(walletId, input)
    }
}
