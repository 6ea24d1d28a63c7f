/*
 * Builds a WalletInfo for a set of Litecoin addresses. Two unspent-output fetches are zipped and
 * turned into inputs by InputOutputIndexMapper, UnspentBalanceMapper then saves and sums them, and
 * WalletInfoMapper2 wraps the total with the addresses' transactions.
 */
package app.wallet.litecoin

import app.bitcoin.LtcWallet
import app.wallet.litecoin.LtcSyncByAddressees.Addresses
import app.wallet.litecoin.LtcSyncByAddressees.WalletInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

class AddressSyncMapper(
    private val owner: LtcSyncByAddressees,
    private val config: LtcWallet,
) : Function<Addresses, Single<WalletInfo>> {
    override fun apply(addresses: Addresses): Single<WalletInfo> {
        val addressType = config.addressType
        // rxSingle is cold, so neither fetch runs until the zipped Single is subscribed, and a
        // failure in either one fails the whole chain.
        val inOutputs = rxSingle { getUnspentOutputs(owner, addressType) }
        val outOutputs = rxSingle { getUnspentOutputsRetry(owner, addressType) }
        return Single.zip(inOutputs, outOutputs, InputOutputIndexMapper<Any, Any, Any>(addresses, addressType, owner))
            .flatMap(UnspentBalanceMapper(owner, config))
            .map(WalletInfoMapper2(addresses, owner))
    }
}
