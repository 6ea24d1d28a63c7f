/*
 * Copies a WalletInfo, keeping its addresses, transactions and balance, and puts the given value
 * in the third, block position.
 */
package app.wallet.litecoin

import app.wallet.litecoin.LtcSyncByAddressees.WalletInfo
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger

class WalletInfoBlockMapper(
    private val walletInfo: WalletInfo,
) : Function<BigInteger, WalletInfo> {
    override fun apply(latestBlock: BigInteger): WalletInfo {
        return WalletInfo(
            walletInfo.addresses,
            walletInfo.transactions,
            latestBlock,
            walletInfo.balance,
        )
    }
}
