package model

import java.math.BigInteger

/** The gas fee an EVM transfer is signed with, as the ERC-20 / Ether send steps (app.erc20.send) read it. */
object GasFees {
    sealed class Fee(val gasLimit: BigInteger) {
        /** One gas price (pre-London chains). */
        class Legacy(val gasPrice: BigInteger, gasLimit: BigInteger) : Fee(gasLimit)

        /** EIP-1559: the tip, the cap per gas and the base fee it was estimated from. */
        class Eip1559(
            gasLimit: BigInteger,
            val maxPriorityFeePerGas: BigInteger,
            val maxFeePerGas: BigInteger,
            val baseFee: BigInteger?,
        ) : Fee(gasLimit)
    }
}
