package ton.send

import app.ton.send.SendJetton
import app.ton2.CreateJettonTransferTransaction
import app.ton2.TonToken
import app.transfer.TxReceipt
import crypto.curve.PrivateKey2
import io.reactivex.rxjava3.functions.Function6
import java.math.BigDecimal
import org.ton.lite.client.LiteClient

/**
 * Builds and signs the jetton transfer from the zipped values of TxRequestMapper's jetton branch (sender, key,
 * token, amount, recipient, lite client), without a payload; [kind] names the send (0).
 */
class JettonTxZipper(private val deps: SendJetton, private val kind: Int) :
    Function6<String, PrivateKey2, TonToken, BigDecimal, String, LiteClient, TxReceipt> {
    override fun apply(
        sender: String,
        key: PrivateKey2,
        token: TonToken,
        amount: BigDecimal,
        recipient: String,
        liteClient: LiteClient,
    ): TxReceipt = CreateJettonTransferTransaction.JettonTransferBuilder.buildJettonTransfer(
        sender, key, token, amount, recipient, liteClient, null
    )
}
