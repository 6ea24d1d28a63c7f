/*
 * Serves as four unrelated callbacks, and each one casts the single constructor argument to the
 * type it needs. They are a Bitcoin Cash transfer that selects inputs and signs them, a
 * notification-permission result, a fee request that loadFees zips from the send form, and a
 * camera surface's close completer. Only the callback that matches the object passed in can run;
 * the others throw ClassCastException at their first cast.
 */
package app.cylevan

import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.addressformat.needsAddressConversion
import app.alertdetails.AlertDetailsFragment
import app.alertdetails.AlertDetailsPm
import app.alerts2.Fee
import app.bch.BchTransferCriteria
import app.bch.address.GenericBchAddress
import app.bch.address.decodeToBytes
import app.bch.fee.FeeDefaults
import app.bch.fee.FeeRules
import tx.TransactionBuilder as TxBuilder
import tx.BitcoinTxInputSerializer as TxBuilderConfig
import tx.BitcoinVarIntSerializer as TxSizeConfig
import address.TxInput
import app.bitcoincash.fee.BchCreateTransferTransaction
import app.bundle.wrapAsSingleResult
import bits.HexCodec.decode as hexToBytes
import app.core.Optional
import app.core.PermissionStatus
import app.network2.CallResult
import result.EvmResult
import app.network.BitcoinCashParams
import app.util.ActionUtils.dispatch
import app.transaction.TransactionBase
import app.transfer.TxReceipt
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function4
import java.math.BigDecimal

class SendFlowAdapter(private val criteria: Any) :
    BiFunction<String, List<TxInput>, TxReceipt>,
    CallbackToFutureAdapter.Resolver<Void>,
    Function4<Wallet, String, BigDecimal, Optional<*>, Single<CallResult<List<Fee>>>>,
    ActivityResultCallback<Boolean> {

    /**
     * The gateway is accepted but not stored; only the criteria reach the primary constructor.
     */
    constructor(criteria: BchTransferCriteria, gateway: BchCreateTransferTransaction) : this(criteria)

    /**
     * Builds a transaction from utxoList, which must not be empty, because the sender address
     * comes from utxos.last(). Amounts are scaled by 10^8 into the chain's smallest unit, and
     * toLong later drops any fraction that is left.
     */
    override fun apply(changeAddress: String, utxoList: List<TxInput>): TxReceipt {
        val transfer = criteria as BchTransferCriteria
        val feeState = transfer.feeAmount
        val feeSat = feeState.value.amount.scaleByPowerOfTen(8)
        val sendAmount = transfer.sendAmount.scaleByPowerOfTen(8)

        var total = sendAmount

        total = total.add(feeSat)

        // Inputs are taken in list order until their sum is strictly above amount plus fee plus
        // 1000. For example, amount 100000 and fee 1000 give 102000, so inputs of 50000 and 60000
        // stop the loop at 110000. If the list never exceeds the total, every input is used.
        val dustLimit = BigDecimal.valueOf(1000L)
        total = total.add(dustLimit)

        var utxoAmount = BigDecimal.ZERO

        val utxos = mutableListOf<TxInput>()

        // Collect inputs until they cover amount, fee and the extra margin
        for (input in utxoList) {
            val value = BigDecimal(input.value)
            utxoAmount = utxoAmount.add(value)

            utxos.add(input)

            if (utxoAmount > total) {
                break
            }
        }

        var walletAddress = transfer.receiveAddress
        // Addresses that need conversion are decoded to bytes and re-encoded in normalized form;
        // the receipt still reports the recipient as typed.
        if (needsAddressConversion(walletAddress)) {
            walletAddress = GenericBchAddress(BitcoinCashParams.INSTANCE, decodeToBytes(walletAddress)).normalizedAddress
        }
        var changeOutputAddress = changeAddress
        if (needsAddressConversion(changeOutputAddress)) {
            changeOutputAddress = GenericBchAddress(BitcoinCashParams.INSTANCE, decodeToBytes(changeOutputAddress)).normalizedAddress
        }
        val txSigning = TxBuilder(
            TxBuilderConfig(),
            FeeDefaults(),
            FeeRules(),
            TxSizeConfig(0),
            BitcoinCashParams.INSTANCE
        )

        for (item in utxos) {
            val utxoHash = item.hash_tx
            // Transaction hashes are stored hex-encoded in reversed byte order
            val txHashBytes = hexToBytes(utxoHash).reversedArray()
            val privateKey = item.privateKey
            val inputPosition = item.input_pos
            val amount = item.value.toLong()
            val script = item.script

            txSigning.add(txHashBytes, inputPosition, script, amount, privateKey)
        }
        txSigning.fee(feeSat.toLong())
        txSigning.changeAddress = changeOutputAddress
        val output = sendAmount.toLong()

        val address = walletAddress
        txSigning.setAmount(output, address)

        val tx = txSigning.build()
        // The sender is reported as the address of the last selected input's key, so inputs from
        // several keys all show that one address.
        val addr = utxos.last().privateKey.pubKeyHash()
        val sendAddress = GenericBchAddress(BitcoinCashParams.INSTANCE, addr).address

        val txHash = tx.hash.toString()

        val rawTx = tx.toHex()

        // The receipt carries the hash, the raw hex and the amount as entered, not in satoshi; the
        // USD amount stays zero and no metadata is attached.
        return TxReceipt(
            senderAddress = sendAddress,
            recipientAddress = transfer.receiveAddress,
            txHash = txHash,
            amountValue = transfer.sendAmount,
            usdAmount = BigDecimal.ZERO,
            rawTx = rawTx,
            receiptWallet = transfer.sendWallet,
            receiptMetadata = null,
        )
    }

    /**
     * Maps the permission result to GRANTED, to DENIED when a rationale may still be shown, and
     * otherwise to DENIED_NOT_SHOWN.
     */
    override fun onActivityResult(granted: Boolean) {
        val fragment = criteria as AlertDetailsFragment
        if (granted) {
            dispatch((fragment.presentationModel as AlertDetailsPm).notificationPermission, PermissionStatus.GRANTED)
        } else {
            val shouldShowRationale = fragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
            if (!shouldShowRationale) {
                dispatch(
                    (fragment.presentationModel as AlertDetailsPm).notificationPermission,
                    PermissionStatus.DENIED_NOT_SHOWN
                )
            } else {
                dispatch(
                    (fragment.presentationModel as AlertDetailsPm).notificationPermission,
                    PermissionStatus.DENIED
                )
            }
        }
    }

    /**
     * Asks the form's fee estimator for fees, passing the raw data's value as the transaction only
     * when it is an EvmSuccess and otherwise null. The result is itself a Single, so loadFees
     * flattens the zipped output with Single.merge.
     */
    override fun apply(
        wallet: Wallet,
        address: String,
        amount: BigDecimal,
        rawTxData: Optional<*>,
    ): Single<CallResult<List<Fee>>> {
        val feeEstimator = (criteria as SendViewModel).feeEstimator
        val checkedAmount = amount!!
        val success = rawTxData.value as? EvmResult.EvmSuccess<*>
        return feeEstimator
            .estimateFee(
                wallet,
                null,
                checkedAmount,
                success?.value as TransactionBase?,
                address,
            ).let { wrapAsSingleResult(it as Single<Any>) as Single<CallResult<List<Fee>>> }
    }

    /**
     * Stores the completer on the surface while holding the surface's lock; the returned string
     * serves as the future's debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        val surface = criteria as DeferrableSurface
        synchronized(surface.mLock) {
            surface.mCloseCompleter = completer
        }
        return "DeferrableSurface-close($surface)"
    }
}
