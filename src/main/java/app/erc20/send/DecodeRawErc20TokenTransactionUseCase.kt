package app.erc20.send

import app.transactions.raw.RawTransactionData
import io.reactivex.rxjava3.core.Single
import org.web3j.crypto.TransactionDecoder
import result.EvmResult

import app.evm.data.EvmDataGateway as WalletDao
import app.wallet10.Wallet
import bits.HexCodec
import java.math.BigDecimal
import java.math.BigInteger

class DecodeRawErc20TokenTransactionUseCase(
    private val evmGateway: WalletDao
) {
    suspend operator fun invoke() = evmGateway.getAddress()

    /** The token amount the raw transaction's transfer call moves. */
    fun decode(wallet: Wallet, tx: RawTransactionData): Single<EvmResult<Any>> =
        Single.fromCallable { EvmResult.EvmSuccess(decodeTokenAmount(wallet, TransactionDecoder.decode(tx.rawTx).data)) }

    // Token amount: bytes 36..68 of the ERC-20 call data, scaled by the token decimals
    fun decodeTokenAmount(wallet: Wallet, data: String): BigDecimal {
        // Needs at least 68 decoded bytes or copyOfRange throws. BigInteger(bytes) reads the word
        // as signed, so a top bit of 1 gives a negative amount.
        val bytes = HexCodec.decode(if (data.startsWith("0x")) data.drop(2) else data)
            .copyOfRange(36, 68)
        // Example: raw 1500000 with decimals 6 gives 1.5. divide has no MathContext, so a
        // non-terminating quotient would throw; powers of ten always terminate.
        return BigDecimal(BigInteger(bytes)).divide(BigDecimal.TEN.pow(wallet.decimals))
    }
}
