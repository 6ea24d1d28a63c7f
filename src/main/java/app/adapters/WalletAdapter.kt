/*
 * Handles two jobs with one field read as different types. As a permission result callback, it
 * maps the outcome of the notification permission request to a WalletRef state and pushes it into
 * the presenter's enabledSubject. As an RxJava Function3, it builds, signs and serializes a
 * single-transfer transaction from a sender key, a private key and a block hash. The field must be
 * the fragment in the first role and the SendRequest in the second.
 */
package app.adapters

import android.Manifest
import bits.AddressCodec
import io.reactivex.rxjava3.functions.Function3
import app.alertdetails.AlertDetailsFragment as TransactionNotificationsFragment
import app.alertdetails.AlertDetailsPm as TransactionNotificationsPm
import app.result.PermissionResultCallback
import app.send.SendRequest
import app.solana.keys.PrivateKey
import app.solana.keys.PublicKey
import app.solana.programs.TransferInstructions
import app.solana.tx.TransactionBuilder
import app.state.WalletRef
import app.transfer.TxReceipt
import app.shimmer.CollectionUtils
import java.math.BigDecimal

class WalletAdapter(@JvmField val topUpFragment: Any?) :
    Function3<Any, Any, Any, Any>,
    PermissionResultCallback<Any?> {
    override fun onPermissionResult(granted: Any?) {
        val isGranted = granted as Boolean
        val fragment = topUpFragment as TransactionNotificationsFragment
        // Granted gives GRANTED. A denial for which Android would not show a rationale gives
        // DENIED_NOT_SHOWN, and any other denial gives DENIED.
        if (isGranted) {
            ((fragment.getPresenter() as TransactionNotificationsPm).enabledSubject).accept(WalletRef.GRANTED)
        } else {
            if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                ((fragment.getPresenter() as TransactionNotificationsPm).enabledSubject).accept(WalletRef.DENIED_NOT_SHOWN)
            } else {
                ((fragment.getPresenter() as TransactionNotificationsPm).enabledSubject).accept(WalletRef.DENIED)
            }
        }
    }

    override fun apply(senderAddress: Any, pKey: Any, blockHash: Any): Any {
        val sender = senderAddress as PublicKey
        val privateKey = pKey as PrivateKey
        val hash = blockHash as String
        val transferRequest = topUpFragment as SendRequest
        val sendWallet = transferRequest.sendWallet
        val decimals = sendWallet.decimals
        // The amount is scaled by the wallet's decimals and truncated to a Long; with 9 decimals,
        // 0.25 becomes 250000000. Fraction digits beyond those decimals are dropped.
        val lamportsAmount = transferRequest.sendAmount.scaleByPowerOfTen(decimals).toLong()
        val base58pubKey = transferRequest.receiveAddress
        // The receive address string is decoded by AddressCodec.decode into the receiver's
        // PublicKey.
        val transferInstruction = TransferInstructions.createTransaction(
            sender, PublicKey(
                AddressCodec.decode(base58pubKey)
            ), lamportsAmount
        )
        // The block hash seeds the builder, and the sender is set as signer before signing with
        // the single private key. The signed transaction is then serialized and encoded with
        // AddressCodec.encode for the receipt.
        val txBuilder = TransactionBuilder(hash)
        txBuilder.addInstruction(transferInstruction)
        txBuilder.signer = sender
        txBuilder.sign(CollectionUtils.wrapSingleton(privateKey))
        val senderBase58 = sender.toBase58()
        // The receipt carries a zero fee and an empty third field.
        val fee = BigDecimal.ZERO
        val serialized = AddressCodec.encode(txBuilder.serialize())
        return TxReceipt(
            senderBase58,
            transferRequest.receiveAddress,
            "", transferRequest.sendAmount,
            fee,
            serialized,
            sendWallet,
            null
        )
    }
}
