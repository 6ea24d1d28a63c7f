/*
 * Builds and signs an ether value transfer from the fetched credentials and nonce, and picks the
 * legacy or EIP-1559 form by the request's fee type. The signed bytes are hex-encoded and packed,
 * with the request's addresses, amount, wallet, gas limit and fee, into the receipt that the load
 * step later broadcasts.
 */
package evm.transfer

import app.transaction3.EthTransferCriteriaEntity
import app.transaction3.EthereumTxReceipt
import app.transaction3.TxFee
import io.reactivex.rxjava3.functions.BiFunction
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import java.math.BigDecimal
import java.math.BigInteger

internal class SignedTransactionBuilder(
    private val request: EthTransferCriteriaEntity,
    private val fromAddress: String
) : BiFunction<Credentials, BigInteger, EthereumTxReceipt> {
    override fun apply(credentials: Credentials, nonce: BigInteger): EthereumTxReceipt {
        val fee = request.fee
        val isLegacy = fee is TxFee.Legacy
        val sendWallet = request.sendWallet
        val sendAmount = request.sendAmount
        // sendAmount is in ether and becomes wei by scaling 18 places, so 0.25 gives
        // 250000000000000000; toBigInteger drops any digits past the 18th.
        val transaction = if (isLegacy) {
            fee as TxFee.Legacy
            RawTransaction.createEtherTransaction(
                nonce,
                fee.gasPrice,
                fee.gasLimit,
                request.receiveAddress,
                sendAmount.scaleByPowerOfTen(18).toBigInteger()
            )
        } else {
            // Any fee that is not Legacy must be Eip1559 here, or the cast throws.
            fee as TxFee.Eip1559
            RawTransaction.createEtherTransaction(
                sendWallet.chainId,
                nonce,
                fee.gasLimit,
                request.receiveAddress,
                sendAmount.scaleByPowerOfTen(18).toBigInteger(),
                fee.priorityFee,
                fee.maxFee
            )
        }
        // Legacy transactions take the chain id at signing, while EIP-1559 ones carry it inside
        // the transaction itself.
        val signedMessage = if (isLegacy)
            TransactionEncoder.signMessage(transaction, sendWallet.chainId, credentials)
        else
            TransactionEncoder.signMessage(transaction, credentials)
        // Hex-encodes the signed transaction bytes
        val hexValue = Numeric.toHexString(signedMessage)

        // Holds the gas price for legacy fees and the max fee for EIP-1559 fees.
        val maxPriorityFeePerGas = if (isLegacy) {
            fee as TxFee.Legacy
            fee.gasPrice
        } else {
            fee as TxFee.Eip1559
            fee.maxFee
        }

        return EthereumTxReceipt(
            fromAddress,
            request.receiveAddress,
            sendAmount,
            BigDecimal.ZERO,
            hexValue,
            sendWallet,
            fee.gasLimit,
            maxPriorityFeePerGas,
            nonce.toLong(),
            sendAmount.scaleByPowerOfTen(18).toBigInteger().toString(),
            "",
            "",
        )
    }

}
