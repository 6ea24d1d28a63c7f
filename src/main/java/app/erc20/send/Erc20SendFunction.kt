/*
 * Builds, signs and broadcasts ERC-20 token transfers through one class that is both a
 * seven-argument Kotlin function and an RxJava Function. With arity 0, invoke turns credentials,
 * nonce, fee, token and amount into an EthereumTxReceipt that carries the signed bytes. apply then
 * broadcasts that receipt through the gateway, and it does not look at arity. With any other
 * arity, invoke zips seven materialized notifications. captured means something different in each
 * role: an optional ReplaceTransactionCriteria for arity 0, a seven-argument function for the zip,
 * and SendDependencies for apply.
 */
package app.erc20.send

import app.bundle.Zip7Adapter
import app.encoding2.TransferCallData
import app.transaction3.EthereumTxReceipt
import app.transaction3.EvmErc20Token
import app.transaction3.ReplaceTransactionCriteria
import app.alerts2.Fee
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Single
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import app.transfer.SendMetadata
import app.di2.CryptoUtils
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Seven-argument function shared by two steps of the ERC-20 send flow.
 * 0: (credentials, fetchedNonce, fee, token, address, amount, addressFrom) -> signed EthereumTxReceipt
 * 1: (t1, ..., t7) -> Single that combines the notification values with the captured function
 */
class Erc20SendFunction(@JvmField val captured: Any?, @JvmField val arity: Int) :
    (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?, io.reactivex.rxjava3.functions.Function<EthereumTxReceipt, Single<Any>>
{
    /**
     * The send step of the ERC-20 pipeline (app.wallet.balance.TxRequestMapper, arity 0): broadcasts the signed
     * transfer on the token's chain through the captured SendDependencies' gateway and gives back the receipt with
     * the hash the node returned, as an EvmResult (ReceiptHashSetter).
     */
    override fun apply(receipt: EthereumTxReceipt): Single<Any> =
        kotlinx.coroutines.rx3.rxSingle {
            (captured as SendDependencies).evmGateway.sendTransaction(receipt.rawTx, (receipt.getWallet() as EvmErc20Token).chainId)
        }.map<Any>(ReceiptHashSetter(receipt))

    /**
     * Returns an EthereumTxReceipt for arity 0 and a Single for every other arity.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?): Any?
    {
        return when (this.arity)
        {
            // Lambda: (credentials, fetchedNonce, fee, token, address, amount, addressFrom)
            0 ->
            {
                val credentials = p1 as Credentials?

                var fetchedNonce = p2 as BigInteger
                // fee must be a GasFee; any other Fee throws ClassCastException here.
                val fee = p3 as Fee.GasFee
                val token = p4 as EvmErc20Token
                val address = p5 as String?
                val amount = p6 as BigDecimal
                // addressFrom is only copied into the receipt, and signing relies on credentials
                // alone.
                val addressFrom = p7 as String

                // A replacement transaction reuses the nonce of the transaction it replaces
                val criteria = captured as ReplaceTransactionCriteria?
                criteria?.nonce?.let { replacedNonce ->
                    fetchedNonce = replacedNonce
                }

                // Converts to the token's base units: 1.5 with 6 decimals gives 1500000, and
                // toBigInteger drops any digits past the decimals, so 0.0000015 becomes 1.
                val tokenAmount = amount.scaleByPowerOfTen(token.decimals).toBigInteger()

                // Encode transfer data
                val encodedData = TransferCallData.TransferEncoder.encodeTransfer(
                    address!!,
                    tokenAmount!!
                ).data

                // These vals are assigned once in each branch below, so the when over fee has to
                // cover every GasFee subtype for the code to compile.
                val signedTxBytes: ByteArray
                // Gas price for legacy fees, max fee per gas for EIP-1559 fees
                val gasPrice: BigInteger
                val maxPriorityFeePerGas: BigInteger?
                val baseFee: BigInteger?

                when (fee)
                {
                    is Fee.GasFee.EvmLegacyFee ->
                    {
                        val nonce = BigInteger(fetchedNonce.toString())
                        // The ether value is zero and the recipient is the token contract; the
                        // transfer target and token amount travel only in encodedData.
                        val rawTx = RawTransaction.createTransaction(
                            nonce,
                            fee.gasPrice,
                            fee.gasLimit,
                            token.contractAddress,
                            encodedData
                        )
                        // This legacy transaction carries no chain id, so the chain id is passed
                        // to the signer instead (EIP-155).
                        signedTxBytes = TransactionEncoder.signMessage(rawTx, token.chainId, credentials)
                        gasPrice = fee.gasPrice
                        maxPriorityFeePerGas = null
                        baseFee = null
                    }
                    is Fee.GasFee.EvmBaseFee ->
                    {
                        val nonce = BigInteger(fetchedNonce.toString())
                        // An EIP-1559 transaction carries the chain id inside it, with a zero
                        // ether value and the token contract as recipient.
                        val rawTx = RawTransaction.createTransaction(
                            token.chainId,
                            nonce,
                            fee.gasLimit,
                            token.contractAddress,
                            BigInteger.ZERO,
                            encodedData,
                            fee.maxPriorityFeePerGas,
                            fee.maxFeePerGas
                        )
                        maxPriorityFeePerGas = fee.maxPriorityFeePerGas
                        baseFee = fee.baseFee
                        // There is no chain id argument here because the raw transaction already
                        // holds it.
                        signedTxBytes = TransactionEncoder.signMessage(rawTx, credentials)
                        gasPrice = fee.maxFeePerGas
                    }
                }

                // Prefixes 0x to the encoded signed bytes; this is the value stored in the
                // receipt's hash slot.
                val txHash = "0x" + CryptoUtils.encodeToString(signedTxBytes)
                // Records the fee's gas limit, not a fresh gas estimate.
                val estimatedGas = fee.gasLimit

                // The nonce is stored as a Long, and replacedTxHash is null unless criteria was
                // given.
                return EthereumTxReceipt(
                    addressFrom,
                    address,
                    "",
                    amount,
                    BigDecimal.ZERO,
                    txHash,
                    token,
                    estimatedGas,
                    gasPrice,
                    maxPriorityFeePerGas,
                    baseFee,
                    fetchedNonce.toLong(),
                    "0",
                    encodedData,
                    token.contractAddress,
                    SendMetadata(criteria?.replacedTxHash)
                )
            }

            // Lambda: (t1, t2, t3, t4, t5, t6, t7)
            else ->
            {
                val t1 = p1 as Notification<*>
                val t2 = p2 as Notification<*>
                val t3 = p3 as Notification<*>
                val t4 = p4 as Notification<*>
                val t5 = p5 as Notification<*>
                val t6 = p6 as Notification<*>
                val t7 = p7 as Notification<*>

                val v1 = t1.value
                val v2 = t2.value
                val v3 = t3.value
                val v4 = t4.value
                val v5 = t5.value
                val v6 = t6.value
                val v7 = t7.value

                // If any value is missing, the first error in order t1 to t7 is rethrown, or
                // IllegalStateException if none carries one.
                if (v1 != null && v2 != null && v3 != null && v4 != null && v5 != null && v6 != null && v7 != null)
                {
                    // The cast of captured is unchecked, so a function of the wrong shape fails
                    // only when the zip calls it.
                    Single.zip(
                        Single.just(v1),
                        Single.just(v2),
                        Single.just(v3),
                        Single.just(v4),
                        Single.just(v5),
                        Single.just(v6),
                        Single.just(v7),
                        Zip7Adapter(captured as (Any, Any, Any, Any, Any, Any, Any) -> Any)
                    )
                }
                else
                {
                    // Propagate the first error, if any notification carries one
                    throw t1.error ?: t2.error ?: t3.error ?: t4.error ?: t5.error ?: t6.error ?: t7.error
                        ?: IllegalStateException()
                }
            }
        }
    }
}
