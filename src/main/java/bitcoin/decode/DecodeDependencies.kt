package bitcoin.decode

import decoder.BitcoinTransactionDecoder
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import result.EvmResult
import wallet.bitcoin2.BumpFeeTx
import app.bitcoin.BitcoinGateway2
import app.network.NetworkParams
import tx.ScriptBuilder
import tx.TxHasher
import tx.TxSerializer
import validator.BitcoinTransactionSignatureValidator

/**
 * Dependencies used to decode and verify a raw BTC transaction.
 */
class DecodeDependencies(
    bitcoinModernGateway: BitcoinGateway2,
    bitcoinTransactionDecoder: BitcoinTransactionDecoder,
    bitcoinTransactionSignatureValidator: BitcoinTransactionSignatureValidator,
) {
    val bitcoinModernGateway: BitcoinGateway2 = bitcoinModernGateway
    val bitcoinTransactionDecoder: BitcoinTransactionDecoder = bitcoinTransactionDecoder
    val bitcoinTransactionSignatureValidator: BitcoinTransactionSignatureValidator =
        bitcoinTransactionSignatureValidator
    /**
     * Serializer, hasher and script builder are made per dependency holder rather than injected.
     */
    val txSerializer: TxSerializer = TxSerializer()
    val txHasher: TxHasher = TxHasher()
    val scriptBuilder: ScriptBuilder = ScriptBuilder(0)
    /**
     * Network is fixed to Bitcoin, matching the NetworkParams.BITCOIN used when keys and addresses
     * are built.
     */
    val network: NetworkParams = NetworkParams.BITCOIN

    /** The raw BTC transaction's inputs and outputs (the BTC decoder of DecodeRawTransactionUseCase). */
    fun decode(wallet: Wallet, tx: BumpFeeTx): Single<EvmResult<Any>> =
        Single.fromCallable { EvmResult.EvmSuccess(bitcoinTransactionDecoder.decode(tx.rawTx)) }
}
