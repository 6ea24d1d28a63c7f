package app.wallet.sync

import app.erc20.send.DecodeRawErc20TokenTransactionUseCase
import app.erc20.send.DecodeRawEthTransactionUseCase
import bitcoin.decode.DecodeDependencies

/**
 * Groups the ETH, ERC-20 and BTC raw transaction decoders for injection together.
 */
class DecodeRawTransactionUseCase(
    val decodeRawEthTransactionUseCase: DecodeRawEthTransactionUseCase,
    val decodeRawErc20TokenTransactionUseCase: DecodeRawErc20TokenTransactionUseCase,
    val decodeRawBtcTransactionUseCase: DecodeDependencies,
) {
    /** The decoders in the order the first commit's app.wallet.factories.ServiceFactory hands them: ERC-20, ETH, BTC. */
    constructor(
        erc20: DecodeRawErc20TokenTransactionUseCase,
        eth: DecodeRawEthTransactionUseCase,
        btc: DecodeDependencies,
    ) : this(eth, erc20, btc)

    /** The decoders under the names the decode step (TransactionActionMapper) picks them by. */
    val ethDecoder get() = decodeRawEthTransactionUseCase
    val erc20Decoder get() = decodeRawErc20TokenTransactionUseCase
    val btcDecoder get() = decodeRawBtcTransactionUseCase

    /**
     * An EVM transaction read from its signed raw [hex] (app.tx.TxSerializer's form): its recipient, the amount it
     * moves in ether and its gas; a raw form that is not an EVM transaction fails.
     */
    fun decode(hex: String): io.reactivex.rxjava3.core.Single<result.EvmResult<app.transaction.data.FeeData>> =
        io.reactivex.rxjava3.core.Single.fromCallable {
            val tx = org.web3j.crypto.TransactionDecoder.decode(hex)
            val amount = org.web3j.utils.Convert.fromWei(java.math.BigDecimal(tx.value), org.web3j.utils.Convert.Unit.ETHER)
            result.EvmResult.EvmSuccess(app.transaction.data.FeeData(tx.to.orEmpty(), amount))
        }
}
