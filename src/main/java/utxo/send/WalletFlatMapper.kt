package utxo.send

import app.alerts2.Fee
import common.Optional
import io.reactivex.rxjava3.functions.Function
import ripple.send.rippleFeeDrops
import app.bitcoin.LtcWallet
import app.litecoin.data.LtcDataGateway
import app.litecoin.data.getChangeAddress
import app.wallet.litecoin.LitecoinSendContext
import kotlinx.coroutines.rx3.rxSingle

/**
 * A step of TxRequestMapper's send pipelines, by kind: kind 2 (Ripple branch) gives the chosen fee option's fee in
 * drops. Kind 0 (Litecoin branch's wallet step) gives, as a Single, the wallet's next change address (the Litecoin
 * gateway the app builds is LtcDataGateway).
 */
class WalletFlatMapper(private val deps: Any, private val kind: Int) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any = when (kind) {
        2 -> rippleFeeDrops(value as Optional<Fee>)
        0 -> rxSingle { ((deps as LitecoinSendContext).litecoinGateway as LtcDataGateway).getChangeAddress(value as LtcWallet) }
        else -> throw IllegalStateException("WalletFlatMapper has no step of kind $kind")
    }
}
