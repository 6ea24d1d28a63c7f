/*
 * Builds a signed XDC value transfer. It converts the amount to wei, signs a plain transfer built
 * from the given nonce, gas price and gas limit, and returns a TxReceipt carrying the signed bytes
 * as 0x-prefixed hex.
 */
package app.crypto.hmac

import app.alerts2.Fee.EthereumFee
import bits.HexCodec
import app.transfer.TxReceipt
import app.wallet10.Wallet
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.jvm.functions.Function7
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder

class BuildSignedXdcTransaction :
    Function7<Credentials, BigInteger, EthereumFee, String?, BigDecimal, String, Wallet?, TxReceipt> {
    override fun invoke(
        wallet6: Credentials,
        nonce: BigInteger,
        feeData: EthereumFee,
        toAddress: String?,
        amount: BigDecimal,
        addressFrom: String,
        keyPair: Wallet?
    ): TxReceipt {
        val gasPrice = feeData.gasPrice
        // Replace the three-character address prefix with 0x
        val formattedTo = "0x" + toAddress!!.substring(3)

        // Shifts the decimal point 18 places, so 1.5 becomes 1500000000000000000; toBigInteger
        // drops any digits beyond that.
        val amountInWei = amount.scaleByPowerOfTen(18).toBigInteger()

        val rawTx = RawTransaction.createEtherTransaction(
            nonce,
            gasPrice,
            feeData.gasLimit,
            formattedTo,
            amountInWei
        )

        // Passing chain id 50 folds that id into the signature, as EIP-155 defines.
        val signedMessage = TransactionEncoder.signMessage(rawTx, 50L, wallet6)!!
        val rawTransaction = "0x${HexCodec.encode(signedMessage)}"

        return TxReceipt(addressFrom, toAddress, "", amount, BigDecimal.ZERO, rawTransaction, keyPair!!, null)
    }
}
