/*
 * Implements four unrelated callbacks on the same two fields, and each callback reads them as a
 * different type. There is a future resolver that stores its completer, a render-mode listener
 * that switches the GL input format, an RxJava BiFunction that signs an Ethereum-style transfer
 * through web3j, and an ObservableOnSubscribe that forwards a Flow into an emitter. Each instance
 * must be built with the field types its role expects, or a ClassCastException follows.
 */
package app.adapters

import bits.HexCodec
import app.coroutines.ScopeContext
import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep
import androidx.concurrent.futures.CallbackToFutureAdapter as FutureAdapter
import app.render.RenderController
import app.render.gl.GlChecks
import io.reactivex.rxjava3.core.ObservableEmitter
import app.strings.StringSlicer
import app.text.StringBuilderUtils as StringHelper
import app.transfer.TxReceipt
import app.wallet11.XdcTransferCriteriaEntity
import io.reactivex.rxjava3.core.ObservableOnSubscribe as q_2
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import app.rx.FlowObservableBody as RxConvertKt
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder

class TransactionSigner(@JvmField val fragment: Any?, @JvmField val alertsYesScreenViewModel: Any?) :
    FutureAdapter.Resolver<Any?>,
    SurfaceHandle.InfoListener,
    q_2<Any>,
    BiFunctionStep<Any, Any, Any> {
    override fun attachCompleter(completer: FutureAdapter.Completer<Any?>): Any? {
        (fragment as AtomicReference<Any?>).set(completer)
        // Returns a debug tag that StringHelper.concat builds from the second field and
        // "-Surface".
        return StringHelper.concat(StringBuilder(), alertsYesScreenViewModel as String?, "-Surface")
    }

    override fun updateRenderMode(currentMode: FrameInfo) {
        val controller = fragment as RenderController
        var renderMode = GlChecks.InputFormat.DEFAULT
        // YUV is chosen only when the surface supports it and the frame asked for it; otherwise
        // the default format is used.
        if ((alertsYesScreenViewModel as SurfaceHandle).capabilities.supportsYuv() && currentMode.yuvRequested) {
            renderMode = GlChecks.InputFormat.YUV
        }
        val renderer = controller.renderer
        // Both checks must pass before the renderer is touched: it must be initialized, and this
        // call must run on its GL thread.
        GlChecks.checkInitialized(renderer.initialized, true)
        GlChecks.checkGlThread(renderer.glThread)
        // The program is rebuilt only when the format actually changes, so repeated calls with the
        // same mode do no GL work.
        if (renderer.inputFormat !== renderMode) {
            renderer.inputFormat = renderMode
            renderer.rebuildProgram(renderer.programState)
        }
    }

    override fun apply(credentials: Any, nonce: Any): Any {
        val wallet = credentials as Credentials
        val nonceValue = nonce as BigInteger
        val transactionRequest = fragment as XdcTransferCriteriaEntity
        val fee = transactionRequest.fee
        val gasPrice = fee.gasPrice
        // StringSlicer.dropPrefix with 3 trims the stored address before 0x is put in front. The
        // receipt keeps the untrimmed address.
        val receiverAddress =
            "0x" + StringSlicer.dropPrefix(3, transactionRequest.receiveAddress)
        // The amount is scaled by 10^18 and truncated to an integer. For example, 1.5 becomes
        // 1500000000000000000, and any digits past the 18th decimal place are dropped.
        val sendAmount =
            transactionRequest.sendAmount.scaleByPowerOfTen(18).toBigInteger()
        // web3j signs the legacy transaction with 50 passed as the chain id, so that id becomes
        // part of the signature.
        val signed = TransactionEncoder.signMessage(
            RawTransaction.createEtherTransaction(
                nonceValue,
                gasPrice,
                fee.gasLimit,
                receiverAddress,
                sendAmount
            ),
            50L, wallet
        )
        // The signed bytes become a 0x hex string. It is stored in the receipt with a zero fee, an
        // empty third field and the sending wallet.
        val signature = "0x" + HexCodec.toHex(signed!!)
        val senderAddress = (alertsYesScreenViewModel as String?)!!
        return TxReceipt(
            senderAddress, transactionRequest.receiveAddress,
            "", transactionRequest.sendAmount, BigDecimal.ZERO,
            signature, transactionRequest.sendWallet, null
        )
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // Delegates entirely to RxConvertKt.subscribe, passing the scope, the flow and the
        // emitter.
        RxConvertKt.subscribe(
            fragment as ScopeContext,
            alertsYesScreenViewModel as Flow<Any?>,
            emitter
        )
    }
}
