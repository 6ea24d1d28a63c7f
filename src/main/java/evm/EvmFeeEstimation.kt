package evm

import app.transaction3.FeeLayer
import app.transaction3.FeeType
import app.wallet10.Wallet
import java.math.BigInteger

/**
 * The node's gas figures for a transfer (wei): the transaction type the chain takes, whether it is a rollup (L2, which
 * also charges [l1Fee] for its data on layer 1), the network's name, and the chain's [coin], which pays the fee.
 */
class EvmFeeEstimation(
    val txType: FeeType,
    val networkKind: FeeLayer,
    val gasPrice: BigInteger,
    val gasLimit: BigInteger,
    val baseFee: BigInteger,
    val priorityFee: BigInteger,
    val l1Fee: BigInteger,
    val network: String,
    val coin: Wallet,
)
