package app.erc20.send

import app.transactions.raw.RawTransactionData
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import org.web3j.crypto.TransactionDecoder
import result.EvmResult

/**
 * The ETH raw-transaction decoder that DecodeRawTransactionUseCase groups with the ERC-20 and BTC
 * ones. No first-commit line calls a member of it, so it holds none.
 */
class DecodeRawEthTransactionUseCase {
    /** The raw transaction's fields (nonce, gas, recipient, value, data), read from its RLP hex. */
    fun decode(wallet: Wallet, tx: RawTransactionData): Single<EvmResult<Any>> =
        Single.fromCallable { EvmResult.EvmSuccess(TransactionDecoder.decode(tx.rawTx)) }
}
