/*
 * Signs an EVM swap transaction built from a quote, acting as the combiner of private key, nonce
 * and sender address. A priority fee in the quote selects a chain-ID typed transaction; without
 * one a legacy transaction is built. A native wallet sends quote.amount as value, while an ERC-20
 * token sends zero value and relies on the calldata. The signed bytes are hex-encoded and returned
 * inside an EthereumTxReceipt together with the quote's gas figures and exchange metadata.
 */
package swap

import app.exchange.jalveno.QuoteEntity
import app.transaction3.EthereumTxReceipt
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.transfer.ExchangeMetadata
import app.wallet10.Wallet
import bits.HexCodec
import chain.WalletIdMapper
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import java.math.BigDecimal
import java.math.BigInteger

class EthTransactionSigner(
    private val interactor: SendExchangeInteractor,
    private val quote: QuoteEntity,
    private val fromWallet: Wallet,
) : io.reactivex.rxjava3.functions.Function3<String, BigInteger, String, EthereumTxReceipt> {

    override fun apply(
        privateKey: String,
        nonce: BigInteger,
        addressFrom: String
    ): EthereumTxReceipt {


        // The key is parsed as a base-16 integer, so a non-hex string throws
        // NumberFormatException.
        val credentials = Credentials
            .create(ECKeyPair.create(BigInteger(privateKey, 16)))

        // Converts gwei to wei, for example 1.5 becomes 1500000000; toBigInteger drops any
        // fraction below one wei. The value is null when the quote has no priority, which selects
        // the legacy branch.
        val provenGasPrice =
            quote.proposePriority?.scaleByPowerOfTen(9)?.toBigInteger() //gwei -> wei 9 digits
        val transactionAmount = quote.amount
        val gasPrice = quote.gasPrice
        val gasLimit = quote.estimateGasTotal
        val data = quote.calldata
        val finalReceiverAddress = quote.to
        val rawTransaction = when (fromWallet) {
            is EvmWallet -> {
                val chainId = fromWallet.chainId
                // With a priority present, it is the max priority fee and quote.gasPrice becomes
                // the max fee per gas. Otherwise gasPrice is used as the plain legacy gas price.
                provenGasPrice?.let {
                    RawTransaction.createTransaction(
                        chainId,
                        nonce,
                        gasLimit.toBigInteger(),
                        finalReceiverAddress,
                        transactionAmount.toBigInteger(),
                        data,
                        it,
                        gasPrice.toBigInteger()
                    )
                } ?: RawTransaction.createTransaction(
                    BigInteger(nonce.toString()),
                    gasPrice.toBigInteger(),
                    gasLimit.toBigInteger(),
                    finalReceiverAddress,
                    transactionAmount.toBigInteger(),
                    data
                )
            }

            is EvmErc20Token -> {
                val chainId = fromWallet.chainId
                // Token transfers carry zero native value. The legacy fallback uses the overload
                // without a value argument.
                provenGasPrice?.let {
                    RawTransaction.createTransaction(
                        chainId,
                        nonce,
                        gasLimit.toBigInteger(),
                        finalReceiverAddress,
                        java.math.BigInteger.ZERO,
                        data,
                        it,
                        gasPrice.toBigInteger()
                    )
                } ?: RawTransaction.createTransaction(
                    BigInteger(nonce.toString()),
                    gasPrice.toBigInteger(),
                    gasLimit.toBigInteger(),
                    finalReceiverAddress,
                    data
                )
            }

            else -> throw IllegalArgumentException("only evm assets allowed")
        }

        //sign tx
        val signedMessage = TransactionEncoder.signMessage(
            rawTransaction,
            WalletIdMapper.chainIdOf(fromWallet),
            credentials
        )

        // This is the hex of the whole signed transaction with a 0x prefix, not a digest of it.
        val txHash = "0x${HexCodec.encode(signedMessage)}"
        // Only native wallets get a display amount, for example 10^18 with 18 decimals gives 1.
        // Tokens report zero here.
        val monetaryAmount = (fromWallet as? EvmWallet)?.let {
            transactionAmount.scaleByPowerOfTen(-it.decimals)
        } ?: BigDecimal.ZERO
        // Unlike monetaryAmount, this amount is scaled by fromWallet.decimals for both native
        // wallets and tokens.
        return EthereumTxReceipt(
            addressFrom,
            finalReceiverAddress,
            transactionAmount.scaleByPowerOfTen(-fromWallet.decimals),
            BigDecimal.ZERO,
            txHash,
            fromWallet,
            gasLimit.toBigInteger(),
            gasPrice.toBigInteger(),
            nonce.toLong(),
            monetaryAmount.toPlainString(),
            data,
            finalReceiverAddress,
            ExchangeMetadata("yetanotherdefi", null)
        )
    }

}
