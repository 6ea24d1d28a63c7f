package receive

import address.AddressType
import app.asset4.Asset
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import send.flow.SendInteractor
import wallet.address.encodeAddress

/**
 * One step of the send flow on [interactor], chosen by [kind]. Kind 15: the receive address the paper wallet sweep pays
 * to, for the BTC SegWit [Asset] it was given: the current receive address of the user's SegWit wallet.
 */
class ReceiverAddressMapper(private val interactor: SendInteractor, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        15 -> {
            val asset = value as Asset
            val gateway = interactor.transactionBuilder.bitcoinGateway
            rxSingle {
                val wallet = gateway.getWallets().first { it.addressType == AddressType.P2WPKH && it.assetId == asset.id }
                encodeAddress(gateway.fetchReceiveChain(AddressType.P2WPKH), AddressType.P2WPKH, wallet.inIndex)
            }
        }
        else -> throw IllegalArgumentException("ReceiverAddressMapper has no kind $kind")
    }
}
