/*
 * Turns a signed raw ERC-20 transfer into a typed EVM transaction once its signer is confirmed.
 * apply decodes the stored raw hex, re-encodes its fields, hashes them and recovers the signer's
 * public key from the signature data. It then compares the checksummed address of that key with
 * the expected address it receives. On a match, legacy and EIP-1559 transfers become EvmSuccess
 * values holding fees, nonce, recipient and a token amount read by the shared use case's decoder;
 * every other outcome is an EvmFailure.
 */
package app.erc20.send

import app.crypto.SignatureKeyRecovery
import app.di2.CryptoUtils
import app.transaction3.EvmTransaction.Eip1559Transaction
import app.transaction3.EvmTransaction.LegacyTransaction as LegacyEvmTransaction
import app.transactions.raw.RawTransactionData
import app.wallet10.Wallet
import bits.HexCodec
import io.reactivex.rxjava3.functions.Function
import java.security.SignatureException
import org.web3j.crypto.Keys
import org.web3j.crypto.SignedRawTransaction
import org.web3j.crypto.TransactionDecoder
import org.web3j.crypto.TransactionEncoder
import org.web3j.crypto.transaction.type.LegacyTransaction
import org.web3j.crypto.transaction.type.Transaction1559
import org.web3j.crypto.transaction.type.TransactionType
import result.EvmResult.EvmFailure
import result.EvmResult.EvmSuccess

internal class SignedRawTransactionMapper(
    private val rawTx: RawTransactionData,
    private val useCase: DecodeRawErc20TokenTransactionUseCase,
    private val token: Wallet
) : Function<String, Any> {

    @Throws(SignatureException::class)
    override fun apply(expectedAddress: String): Any {
        val transaction = TransactionDecoder.decode(rawTx.rawTx) as SignedRawTransaction
        // When the decoded transaction carries a chain id, encoding with it gives the EIP-155
        // signing payload. The recovered key matches the signer only if these bytes equal exactly
        // what was signed.
        val txBytes = transaction.chainId.let {
            if (it != null) {
                TransactionEncoder.encode(transaction, it.toLong())
            } else {
                TransactionEncoder.encode(transaction)
            }
        }
        // The transaction is only accepted when it was signed by the expected address
        return if (expectedAddress == Keys.toChecksumAddress(
                Keys.getAddress(
                    SignatureKeyRecovery.recoverPublicKey(
                        transaction.signatureData,
                        CryptoUtils.providerHash(txBytes),
                        transaction.chainId
                    )
                )
            )
        ) {
            // Each branch casts the inner web3j transaction to the type that matches the reported
            // transaction type.
            when (transaction.type) {
                TransactionType.LEGACY -> {
                    val tx = transaction.transaction as LegacyTransaction
                    // Transfer call data is a 4-byte selector, then a 32-byte word whose last 20
                    // bytes (offsets 16 to 36) hold the recipient, then the 32-byte amount at
                    // offsets 36 to 68.
                    EvmSuccess(
                        LegacyEvmTransaction(
                            tx.gasPrice,
                            tx.nonce,
                            // Recipient address: bytes 16..36 of the ERC-20 call data
                            "0x${HexCodec.encode(HexCodec.decode(transaction.data).copyOfRange(16, 36))}",
                            useCase.decodeTokenAmount(token, transaction.data)
                        )
                    )
                }
                TransactionType.EIP1559 -> {
                    val tx = transaction.transaction as Transaction1559
                    EvmSuccess(
                        Eip1559Transaction(
                            tx.maxFeePerGas,
                            tx.maxPriorityFeePerGas ,
                            tx.nonce,
                            "0x${HexCodec.encode(HexCodec.decode(transaction.data).copyOfRange(16, 36))}",
                            useCase.decodeTokenAmount(
                                token,
                                transaction.data
                            )
                        )
                    )
                }
                // EIP2930 and EIP4844 transactions are reported as a failure, not decoded.
                TransactionType.EIP2930, TransactionType.EIP4844 -> EvmFailure(Exception("EIP2930"))
            }
        } else {
            // A recovered address that differs from the expected one yields a failure with no
            // message.
            EvmFailure(Exception())
        }
    }
}
