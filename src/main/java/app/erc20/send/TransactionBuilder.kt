/*
 * Turns an Ether transfer into a signed payload and a pending EthereumTxReceipt. The fee's subtype
 * decides both the transaction format and which of fee per gas, priority fee and base fee reach
 * the receipt. When an override is given, its original id is carried in the receipt's replacement
 * info.
 */
package app.erc20.send

import app.transaction3.EthereumTxReceipt
import app.transaction3.EvmWallet
import evm.TransactionOverride
import java.math.BigDecimal
import java.math.BigInteger
import model.GasFees
import org.bouncycastle.util.encoders.Hex
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import tx.ReplacementInfo

/**
 * Builds and signs an Ether transfer, using the override's nonce when one is given.
 */
class TransactionBuilder(
    val transactionOverride: TransactionOverride?,
) : (String?, BigDecimal?, Credentials?, BigInteger, GasFees.Fee, String, EvmWallet) -> EthereumTxReceipt {

    override fun invoke(
        to: String?,
        amount: BigDecimal?,
        credentials: Credentials?,
        fetchedNonce: BigInteger,
        fee: GasFees.Fee,
        addressFrom: String,
        wallet: EvmWallet,
    ): EthereumTxReceipt = run {
        // For example, an override nonce of 7 with a fetched nonce of 9 signs with 7, and the
        // receipt stores the same nonce as a Long.
        val nonceToUse = transactionOverride?.nonce ?: fetchedNonce
        // Left unassigned here; each fee branch must set all three before the receipt is built.
        val feePerGas: BigInteger
        val maxPriorityFee: BigInteger?
        val baseFee: BigInteger?
        val signedMessage: ByteArray = when (fee) {
            is GasFees.Fee.Legacy -> {
                // Legacy transfer: the ether amount becomes wei by shifting 18 decimal places, so
                // 0.25 gives 250000000000000000, and toBigInteger drops any fraction below one
                // wei; a null amount throws.
                val rawTxn: RawTransaction = RawTransaction.createEtherTransaction(
                    /* nonce */ BigInteger(nonceToUse.toString()),
                    /* gasPrice */ fee.gasPrice,
                    /* gasLimit */ fee.gasLimit,
                    /* to */ to,
                    /* value */ amount!!.scaleByPowerOfTen(18).toBigInteger(),
                )
                feePerGas = fee.gasPrice
                maxPriorityFee = null
                baseFee = null
                // Passing the chain id folds it into the legacy signature, as EIP-155 specifies.
                TransactionEncoder.signMessage(
                    rawTxn,
                    wallet.chainId,
                    credentials
                )
            }
            is GasFees.Fee.Eip1559 -> {
                // An EIP-1559 transaction carries the chain id itself, so signMessage takes none;
                // the receipt's fee per gas is the maxFeePerGas cap.
                val rawTxn: RawTransaction = RawTransaction.createEtherTransaction(
                    /* chainId */ wallet.chainId,
                    /* nonce */ BigInteger(nonceToUse.toString()),
                    /* gasLimit */ fee.gasLimit,
                    /* to */ to,
                    /* value */ amount!!.scaleByPowerOfTen(18).toBigInteger(),
                    /* maxPriorityFeePerGas */ fee.maxPriorityFeePerGas,
                    /* maxFeePerGas */ fee.maxFeePerGas,
                )
                maxPriorityFee = fee.maxPriorityFeePerGas
                baseFee = fee.baseFee
                feePerGas = fee.maxFeePerGas
                TransactionEncoder.signMessage(
                    rawTxn,
                    credentials
                )
            }
        }
        // Hex.toHexString adds no prefix, so 0x is prepended here.
        val signedMessageHex = "0x" + Hex.toHexString(signedMessage)
        val recipient = to!!
        val decimal = BigDecimal.ZERO
        val gasLimit = fee.gasLimit
        val longValue: Long = nonceToUse.toLong()
        // The earlier !! has already proven amount non-null; the wei value is written in base 10.
        val amountInWei: String = amount.scaleByPowerOfTen(18).toBigInteger().toString(10)
        val replacementInfo = ReplacementInfo(transactionOverride?.originalId)
        EthereumTxReceipt(
            addressFrom,
            recipient,
            "",
            amount,
            decimal,
            signedMessageHex,
            wallet,
            gasLimit,
            feePerGas,
            maxPriorityFee,
            baseFee,
            longValue,
            amountInWei,
            "",
            "",
            replacementInfo,
        )
    }

}
