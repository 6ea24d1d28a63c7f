/*
 * Builds the EVM transaction record for a signed draft and posts it for the user through the EVM
 * API. It chooses the native or token target, formats the gas and fee values as decimal strings
 * and prices the amount in USD. Once the call completes, it returns the draft's hash.
 */
package app.gateway

import app.transaction3.EthereumTxReceipt as EvmTransferDraft
import app.transaction3.EvmWallet as NativeCoin
import app.transaction3.amount
import app.transaction3.hash
import app.evm.request.TransactionRecord as EvmTransactionRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import java.math.BigDecimal

class TokenTransferRequestFactory(
    val request: EvmTransferDraft,
    val service: TxReceiptProcessor,
) : Function3<Any, Any, Any, Single<*>> {
    override fun apply(
        assetIdValue: Any,
        amountValue: Any,
        userIdValue: Any,
    ): Single<*> {
        val assetId = assetIdValue as String
        val amount = amountValue as BigDecimal
        val userId = userIdValue as String
        val draft = request
        // Native coin transfers go straight to the recipient; token transfers call the token contract.
        val isNativeCoin = draft.asset is NativeCoin
        // The data prefix is "0xa9059cbb" for token contract calls and a bare "0x" for native coin
        // transfers.
        val dataPrefix = if (isNativeCoin) "0x" else "0xa9059cbb"
        val to = if (isNativeCoin) draft.recipient else draft.contractAddress
        // The timestamp is in whole seconds, truncated. For example, 5,500 ms becomes "5".
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val hash = draft.hash
        val nonce = draft.nonce.toString()
        // Gas values are written in base 10. The two optional fee fields stay null when the draft
        // has no value for them.
        val gasLimit = draft.gasLimit.toString(10)
        val gasPrice = draft.gasPrice.toString(10)
        val maxFeePerGas = draft.priorityFeePerGas?.toString(10)
        val maxPriorityFeePerGas = draft.estimatedBaseFee?.toString(10)
        val signedTransaction = draft.signedTransaction
        val chainId = draft.data
        val sender = draft.sender
        val value = draft.value
        val payload = EvmTransactionRequest.TransactionData(
            timestamp,
            hash,
            nonce,
            sender,
            to,
            value,
            gasLimit,
            gasPrice,
            maxFeePerGas,
            maxPriorityFeePerGas,
            signedTransaction,
            chainId,
            dataPrefix
        )
        val api = service.evmApi
        val tokenAmount = draft.amount
        // The USD amount is the token amount times the second input. For example, 3 tokens at 2.5
        // give 7.5.
        val usdAmount = tokenAmount * amount
        val txHash = draft.hash
        val feeLevel = TxReceiptProcessor.toTransactionModel(draft.priority)
        val from = draft.sender
        val recipient = draft.recipient
        // The API call completes without a value, so the draft's hash becomes the Single's result
        // after it succeeds.
        return api.createWalletTransaction(userId,
            EvmTransactionRequest(
                assetId,
                tokenAmount,
                usdAmount,
                payload,
                from,
                recipient,
                txHash,
                feeLevel
            )).toSingleDefault(draft.hash)
    }
}
