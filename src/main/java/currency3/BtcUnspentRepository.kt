package currency3

import address.AddressType
import address.BalanceFilter
import address.TxInput
import app.bitcoin.BitcoinGateway2
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

/** The Bitcoin send's unspent outputs (BtcCreateTransferTransaction.unspentRepository): the spendable outputs of one address kind. */
class BtcUnspentRepository(private val gateway: BitcoinGateway2) {
    fun loadUnspent(addressType: AddressType): Single<List<TxInput>> =
        rxSingle { gateway.getUtxos(addressType, BalanceFilter.AVAILABLE) }
}
