package utxo.send

import app.ton2.CreateTonTransferTransaction
import app.ton2.TonWallet
import app.transfer.TxReceipt
import crypto.curve.PrivateKey2
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function6
import java.math.BigDecimal
import org.ton.lite.client.LiteClient
import result.EvmResult

/**
 * Two steps of TxRequestMapper's send pipelines. As a Function6 (TON branch): builds and signs the TON transfer
 * from the zipped sender, key, wallet, amount, recipient and lite client. As a Function (Litecoin branch's
 * fallback): a send that failed, as the send's result (EvmResult.EvmFailure with the error).
 */
class CommonSendFunction :
    Function6<String, PrivateKey2, TonWallet, BigDecimal, String, LiteClient, TxReceipt>,
    Function<Throwable, Any> {

    override fun apply(
        sender: String,
        key: PrivateKey2,
        wallet: TonWallet,
        amount: BigDecimal,
        recipient: String,
        liteClient: LiteClient,
    ): TxReceipt = CreateTonTransferTransaction.TonTransferFactory.buildTransaction(
        sender, key, wallet, amount, recipient, liteClient
    )

    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}
