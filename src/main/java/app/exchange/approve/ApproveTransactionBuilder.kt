package app.exchange.approve

import app.exchange.jalveno.ApproveEntity
import app.transaction3.EthereumTxReceipt
import app.transaction3.EvmWallet
import app.transfer.TransactionMetadata
import bits.HexCodec
import io.reactivex.rxjava3.functions.Function3
import java.math.BigDecimal
import java.math.BigInteger
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import result.EvmResult

/**
 * Builds and signs the approve transaction from the private key, nonce and sender address,
 * returning the receipt together with the nonce it used.
 */
class ApproveTransactionBuilder(
    private val useCase: EthApproveExchangeUseCase,
    private val approve: ApproveEntity,
    private val wallet: EvmResult<EvmWallet>
) : Function3<String, BigInteger, String, Pair<EthereumTxReceipt, BigInteger>> {

    override fun apply(
        privateKey: String,
        nonce: BigInteger,
        address: String
    ): Pair<EthereumTxReceipt, BigInteger> {
        // Throws ClassCastException unless the wallet is EvmSuccess.
        val successWalletResult =
            (wallet as EvmResult.EvmSuccess<EvmWallet>).value
        // The private key string is parsed as base-16; a non-hex string throws
        // NumberFormatException.
        val ecKeyPair = Credentials.create(ECKeyPair.create(BigInteger(privateKey, 16)))
        val txData = approve
        val gasPrice: BigInteger =
            txData.gasPrice.toBigInteger()
        val gasLimitForExchange = txData.estimateGas.toBigInteger()
        // Signing with the chain id binds the transaction to that chain (EIP-155).
        val raw = TransactionEncoder.signMessage(
            RawTransaction.createTransaction(
                nonce, gasPrice,
                gasLimitForExchange, approve.to, approve.calldata
            ), successWalletResult.chainId, ecKeyPair
        )

        // HexCodec output is prefixed with "0x" to form the raw hex string.
        val rawHex = "0x" + HexCodec.toHex(raw)
        // Value and amount are zero because an approve call moves no native coin; only calldata is
        // sent to the spender contract.
        return Pair(
            EthereumTxReceipt(
                address,
                approve.to,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                rawHex,
                successWalletResult,
                gasLimitForExchange,
                approve.gasPrice.toBigInteger(),
                nonce.toLong(),
                "0",
                txData = approve.calldata,
                ethAddress = approve.to,
                TransactionMetadata(0)
            ), nonce
        )
    }
}
