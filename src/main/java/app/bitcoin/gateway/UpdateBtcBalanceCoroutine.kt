/*
 * Fetches the account id, turns both balances into base-10 strings and passes them with the
 * wallet's address type value to walletStore.updateFields.
 */
package app.bitcoin.gateway

import java.math.BigInteger
import wallet.bitcoin2.BtcWallet

suspend fun updateBtcBalance(gateway: BitcoinDataGateway, totalBalance: BigInteger, spendBalance: BigInteger, walletData: BtcWallet){
    val allCount = gateway.balanceSource.getIdCredential()
    val totalBalance = totalBalance.toString(10)
    val spendBalance = spendBalance.toString(10)
    val type = walletData.addressType.value
    gateway.walletStore.updateFields(allCount, totalBalance, spendBalance, type)
}
