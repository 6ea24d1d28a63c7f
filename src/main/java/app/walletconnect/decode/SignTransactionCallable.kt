/*
 * Builds and signs an Ethereum transaction from decoded parameters and returns it as a 0x-prefixed
 * hex string. When maxFeePerGas is present, it creates a fee-market transaction that carries the
 * chain id. Otherwise it creates a legacy transaction priced by gasPrice.
 */
package app.walletconnect.decode

import bits.HexCodec
import java.math.BigInteger
import java.util.concurrent.Callable
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder

class SignTransactionCallable(
    private val params: DecodedEthTransactionParams,
    private val chainId: Long,
    private val credentials: Credentials
) : Callable<String> {

    override fun call(): String {
        val maxFeePerGas = params.maxFeePerGas
        val maxPriorityFee = params.maxPriorityFeePerGas
        // The sum is only tested for null, so it does nothing more than select the fee-market
        // branch; its value is never passed to the transaction.
        val maxGasPriceWithBuffer = if (maxFeePerGas != null) {
            maxFeePerGas.add(maxPriorityFee ?: BigInteger.ZERO)
        } else null

        val tx = if (maxGasPriceWithBuffer != null) {
            // This branch passes a missing maxPriorityFeePerGas as zero when maxFeePerGas is set.
            RawTransaction.createTransaction(
                chainId,
                params.nonce,
                params.gasLimit,
                params.to,
                params.value,
                params.data,
                maxPriorityFee ?: BigInteger.ZERO,
                params.maxFeePerGas!!
            )
        } else {
            RawTransaction.createTransaction(
                params.nonce,
                params.gasPrice,
                params.gasLimit,
                params.to,
                params.value,
                params.data
            )
        }
        // The chain id is passed again for signing, and for the legacy branch this is the only
        // place where it enters the transaction.
        val signed = TransactionEncoder.signMessage(tx, chainId, credentials)
        return "0x" + HexCodec.toHex(signed!!)
    }
}
