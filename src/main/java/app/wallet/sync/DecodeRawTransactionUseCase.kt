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
    /** The decoders under the names the decode step (TransactionActionMapper) picks them by. */
    val ethDecoder get() = decodeRawEthTransactionUseCase
    val erc20Decoder get() = decodeRawErc20TokenTransactionUseCase
    val btcDecoder get() = decodeRawBtcTransactionUseCase
}
