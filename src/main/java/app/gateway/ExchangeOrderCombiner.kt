/*
 * Two combiners share context and payload. The four-argument apply takes a SendViewModel context:
 * it saves the chosen wallet, asset, amount and fee type as an EXCHANGE preset, then yields the
 * payload Optional. The three-argument apply takes a TxReceiptProcessor context: it builds a
 * receipt from the payload Transaction and posts it through the config API for the user.
 */
package app.gateway

import app.exchange.jalveno.AssetFullEntity
import app.exchange.jalveno.AssetType
import common.Optional
import db.AssetInfo
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function4
import java.math.BigDecimal
import preset.PresetRecord
import app.gateway.TransactionSaveRequest as EthereumTxReceipt
import repository.OperationPresetRepository
import app.exchange.ui.SendViewModel
import app.transfer.Transaction
import app.transaction3.EvmWallet

class ExchangeOrderCombiner(
    val context: Any,
    val payload: Any,
) : Function4<Any, Any, Any, Any, Any>, Function3<Any, Any, Any, Any> {
    override fun apply(
        walletOpt: Any,
        assetOpt: Any,
        amountOpt: Any,
        feeTypeOpt: Any,
    ): Any {
        val selectedWallet = walletOpt as Optional<*>
        val selectedAsset = assetOpt as Optional<*>
        val sendInput = amountOpt as Optional<*>
        val fee = feeTypeOpt as Optional<*>
        val vm = context as SendViewModel
        val store = vm.presetDispatcher
        // All four Optionals must hold values. An empty one throws NullPointerException here,
        // before anything is saved.
        val value = sendInput.value!! as BigDecimal
        val fromAssetId = (selectedWallet.value!! as EvmWallet).assetId
        val toAssetId = (selectedAsset.value!! as AssetFullEntity).asset.id
        val feeType = fee.value!! as AssetType
        val result = payload as Optional<*>
        // A failed save is swallowed, so the stream goes on with the payload Optional either way
        // and a preset error never fails the exchange.
        return (store.target as OperationPresetRepository).savePreset(
            PresetRecord(
                PresetRecord.Kind.EXCHANGE, value, fromAssetId, toAssetId, feeType.name
            ),
        ).toSingleDefault(result).onErrorReturnItem(result)
    }

    /**
     * This variant needs a TxReceiptProcessor context and a Transaction payload, otherwise the
     * casts throw ClassCastException.
     */
    override fun apply(
        parentAssetValue: Any,
        userIdValue: Any,
        feeValue: Any,
    ): Any {
        val parentAsset = parentAssetValue as AssetInfo
        val userId = userIdValue as String
        val feeUsd = feeValue as BigDecimal
        val processor = context as TxReceiptProcessor
        val api = processor.configApi
        val tx = payload as Transaction
        val requestInput = tx.amount().toPlainString()
        // The output value is the transaction amount times the third input. For example, an amount
        // of 2 and 1.5 give 3.0. Both values are sent as plain strings, so no exponent notation
        // reaches the API.
        val value = tx.amount() * feeUsd
        val requestOutput = value.toPlainString()
        val txHash = tx.txHash()
        val to = tx.to()
        val txId = tx.txId()
        // The transaction's priority is converted to the API's transaction model before the
        // receipt is built.
        val transaction = TxReceiptProcessor.toTransactionModel(tx.priority())
        return api.saveTransaction(userId,
            EthereumTxReceipt(
                parentAsset.id,
                requestInput,
                requestOutput,
                to,
                txHash,
                txId,
                transaction
            ))
    }
}
