/*
 * Wraps a computed balance into a WalletInfo, together with the transactions gathered from both
 * the IN and OUT addresses.
 */
package app.wallet.litecoin

import app.bitcoin.AddressInfo
import app.wallet.litecoin.LtcSyncByAddressees.Addresses
import app.wallet.litecoin.LtcSyncByAddressees.WalletInfo
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger

class WalletInfoMapper2(
    private val addresses: Addresses,
    private val owner: LtcSyncByAddressees,
) : Function<BigInteger, WalletInfo> {
    override fun apply(balance: BigInteger): WalletInfo {
        // Both address lists write into one HashMap keyed by String, so values sharing a key keep
        // a single entry and their order is not preserved.
        val txMap = HashMap<String, AddressInfo.Transaction>()
        LtcSyncByAddressees.collectTransactions(txMap, addresses.inAddresses)
        LtcSyncByAddressees.collectTransactions(txMap, addresses.outAddresses)
        // The block field is zero here, and WalletInfoUpdater later replaces it through
        // WalletInfoBlockMapper.
        return WalletInfo(addresses, txMap.values.toList(), BigInteger.ZERO, balance)
    }
}
