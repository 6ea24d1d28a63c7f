/*
 * The class implements several unrelated callback interfaces. The meaning of its two untyped
 * fields depends on which method is called, and each method casts them. In apply they are the
 * wallet client and the list of addresses. In onSignInResult they are the success and failure
 * lambdas. Other methods expect an upload runner, a token source or a lock owner. A pairing that
 * does not match fails with ClassCastException. apply groups raw transactions and UTXOs by address
 * into AdaAddress objects.
 */
package app.cardano

import app.ada.AdaAddress
import app.ada.AdaAddress.Transaction
import app.ada.Utxo
import app.ada.AdaAddress.Transaction.Amount as Balance
import android.app.Activity
import callbacks.TokenCallback
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logging.Logger
import logging.Logger2
import logging.debug
import logging.error
import app.remote.dto.TransactionResponse
import dto.Utxo as UtxoResponse
import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep
import notifications.PushTokenSource
import androidx.activity.result.ActivityResult as ResultData
import results.ResultListener
import sync.LockGuard
import transport.EventContext
import upload.UploadRunner
import java.math.BigInteger
import java.util.HashSet

class TxUtxoMerger(private val source: Any,
                private val argument: Any) :
        BiFunctionStep<Any, Any, Any>, ResultListener, LockGuard.Action, OnCompleteListener<String>, Continuation<Void, Task<Void>> {

    /**
     * This constructor stores the two lambdas unchanged, so that onSignInResult can cast them back
     * to functions.
     */
    constructor(onSuccess: () -> Unit, onFailure: () -> Unit) : this(onSuccess as Any, onFailure as Any)

    /**
     * For every address key, apply scans all transactions and all UTXOs, so the cost grows with
     * keys × (transactions + UTXOs). The list it returns has one AdaAddress per key, in the order
     * of the keys.
     */
    override fun apply(t: Any, u: Any): Any {
            val transactions: List<TransactionResponse> = t as List<TransactionResponse>
            val utxos: List<UtxoResponse> = u as List<UtxoResponse>
            val mappers: WalletMappers = (source as CardanoWalletClient).walletMappers
            val keys: ArrayList<String> = this.argument as ArrayList<String>
            val adaAddresses: ArrayList<AdaAddress> = ArrayList(keys.size)
            for (key in keys) {
                // Transactions that touch this address on either side
                val txRecords: ArrayList<TransactionResponse> = ArrayList<TransactionResponse>()
                // A transaction is added once per key, even when the address shows up both in its
                // inputs and in its outputs. Transactions that touch several keys are mapped again
                // for each key.
                for (txRecord in transactions) {
                    if (txRecord.inputs.orEmpty().any { it.address == key }
                            || txRecord.outputs.orEmpty().any { it.address == key }) {
                        txRecords.add(txRecord)
                    }
                }
                val utxoRecords: ArrayList<UtxoResponse> = ArrayList<UtxoResponse>()
                for (utxoRecord in utxos) {
                    if (utxoRecord.addr == key) {
                        utxoRecords.add(utxoRecord)
                    }
                }
                val txList = ArrayList<Transaction>(txRecords.size)
                for (txResp in txRecords) {
                    // The hash is required. A null hash throws NullPointerException and stops the
                    // whole merge.
                    val txHash: String = txResp.hash!!
                    val txFee: BigInteger = if (txResp.fees != null) BigInteger.valueOf(txResp.fees!!) else BigInteger.ZERO
                    // The timestamp is in seconds and is scaled to milliseconds, so 12 becomes
                    // 12000. A missing timestamp gives 0.
                    val txTs: Long = (txResp.timestamp ?: 0L) * 1000L

                    val inputs = ArrayList<Transaction.Input>()
                    for (i in txResp.inputs.orEmpty()) {
                        // A missing input address or txHash becomes an empty string and is not
                        // rejected.
                        val address: String = i.address ?: ""
                        val amounts = ArrayList<Balance>()
                        for (amount in i.amount.orEmpty()) {
                            amounts.add(mappers.toBalance(amount))
                        }
                        val txHash1 = i.txHash ?: ""
                        // outputIndex is narrowed to Int with toInt.
                        inputs.add(Transaction.Input(address, amounts, txHash1, i.outputIndex.toInt()
                        ))
                    }
                    // The HashSet drops inputs that are equal under Input.equals and does not keep
                    // their order.
                    val inputsHashSet: HashSet<Transaction.Input> = inputs.toHashSet()

                    val outputs = ArrayList<Transaction.Output>()
                    for (o in txResp.outputs.orEmpty()) {
                        // An output address is required, unlike an input address. A null one
                        // throws here.
                        val address = o.address!!
                        val amounts = ArrayList<Balance>()
                        for (amount in o.amount.orEmpty()) {
                            amounts.add(mappers.toBalance(amount))
                        }
                        outputs.add(Transaction.Output(address, amounts
                        ))
                    }
                    val outputsHashSet: HashSet<Transaction.Output> = outputs.toHashSet()

                    // A missing deposit counts as zero. It is later handed over through toLong,
                    // which keeps only the low 64 bits of the BigInteger.
                    val deposit: BigInteger = if (txResp.deposit != null) BigInteger(txResp.deposit!!) else BigInteger.ZERO

                    val delegations = ArrayList<Transaction.Hash>()
                    for (d in txResp.delegations.orEmpty()) {
                        val address = d.address ?: ""
                        val poolId = d.poolId ?: ""
                        // A delegation is stored as a Hash pair of the address and the pool id,
                        // each empty when missing.
                        delegations.add(Transaction.Hash(address, poolId
                        ))
                    }

                    val withdrawals = ArrayList<Transaction.Hash>()
                    for (w in txResp.withdrawals.orEmpty()) {
                        val address = w.address ?: ""
                        val amount: BigInteger = if (w.amount != null) w.amount!! else BigInteger.ZERO
                        // Withdrawals reuse Hash, with the amount written out as a decimal string:
                        // an amount of 1500 becomes "1500", and a missing amount becomes "0".
                        withdrawals.add(Transaction.Hash(address, amount.toString()
                        ))
                    }

                    val stakes = ArrayList<Transaction.Stake>()
                    for (s in txResp.stakes.orEmpty()) {
                        val address = s.address ?: ""
                        // -1 marks a missing certificate index, and a missing registration flag
                        // counts as false.
                        val certIndex: Int = if (s.certIndex != null) (s.certIndex!!) else -1
                        val registration = s.registration ?: false
                        stakes.add(Transaction.Stake(address, certIndex, registration
                        ))
                    }

                    val blockHeight: Long = txResp.blockHeight ?: 0L

                    // The block height is widened to BigInteger. A missing height is stored as 0.
                    txList.add(Transaction(
                        txHash, txFee, txTs, inputsHashSet, outputsHashSet, BigInteger.valueOf(blockHeight),
                        delegations, withdrawals, stakes, deposit.toLong()
                    ))
                }
                // Transactions that are equal under Transaction.equals collapse into one entry.
                val txsSet: HashSet<Transaction> = txList.toHashSet()

                // Only UTXOs with every field present are kept
                val clean = ArrayList<UtxoResponse>()
                // A UTXO that lacks any required field is skipped without an error. This differs
                // from transactions, where some missing fields throw.
                for (u in utxoRecords) {
                    if (u.addr != null && u.amount != null && u.block != null
                            && u.outputIndex != null && u.txHash != null && u.txIndex != null) {
                        clean.add(u)
                    }
                }
                val utxosSet: HashSet<UtxoResponse> = clean.toHashSet()

                val rows = ArrayList<Utxo>()
                for (u in utxosSet) {
                    val txHash: String = u.txHash!!
                    val txIndex: Long = u.txIndex!!
                    val outputIndex: Long = u.outputIndex!!
                    val amt = ArrayList<Utxo.UtxoAmount>()
                    for (amount in u.amount!!) {
                        val unit: String = amount.unit!!
                        // The unit is required, but a missing quantity counts as zero.
                        val qty: BigInteger = if (amount.quantity != null) amount.quantity!! else BigInteger.ZERO
                        amt.add(Utxo.UtxoAmount(unit, qty))
                    }
                    val block: String = u.block!!
                    val addr: String = u.addr!!
                    rows.add(
                        Utxo(
                            txHash, txIndex, outputIndex, amt,
                            block, addr
                        )
                    )
                }
                val rowSet: HashSet<Utxo> = rows.toHashSet()
                // Every key gets an AdaAddress, with empty sets when nothing matched it.
                adaAddresses.add(AdaAddress(key, txsSet, rowSet))
            }
            return adaAddresses
    }

    /**
     * A RESULT_OK runs onSuccess. If onSuccess throws ApiException, onFailure runs and the error
     * is logged. Any other result code runs onFailure and logs the code. Other exceptions from
     * onSuccess are passed up to the caller.
     */
    override fun onSignInResult(completedTask: Any?) {
        val onSuccess = source as () -> Unit
        val result = completedTask as ResultData
        val resultCode: Int = result.resultCode
        val onFailure: () -> Unit = argument as () -> Unit
        if (resultCode == Activity.RESULT_OK) {
            try {
                onSuccess()
            } catch (e: ApiException) {
                onFailure()
                Logger.LoggerInstance.e(e)
            }
        } else {
            onFailure()
            Logger.LoggerInstance.e("One Tap sign-in canceled or failed with resultCode: ${result.resultCode}")
        }
    }

    /**
     * The query runs against the runner's store with the argument as its EventContext, and its
     * result is returned as is.
     */
    override fun createSession(): Any? {
        return (source as UploadRunner).store.query(argument as EventContext)
    }

    /**
     * The listener is called exactly once. On success it gets the result, which may be null. On
     * failure the error is logged and the listener gets null.
     */
    override fun onComplete(task: Task<String>) {
        val provider = source as PushTokenSource
        val listener = argument as TokenCallback
        val logger: Logger = provider.logger
        if (task.isSuccessful()) {
            val token: String? = task.getResult()
            logger.debug("got current FCM token: $token")
            listener.invoke(token)
        } else {
            logger.debug("got current FCM token: null")
            val e: Exception? = task.getException()
            val str: String? = if (e != null) e.message else null
            // The fallback text makes sure message is never null, so the !! on the next line
            // cannot throw.
            val message: String? = if (str != null) str else "error while getting FCM token"
            logger.error(message!!)
            listener.invoke(null)
        }
    }

    /**
     * b.remove is called with the argument while a lock is held on source. The same task is
     * returned unchanged, so the continuation chain carries on with it.
     */
    override fun then(task: Task<Void>) = synchronized(source as com.google.firebase.messaging.I_2) {
        source.b.remove(argument as String)
        task
    }
}
