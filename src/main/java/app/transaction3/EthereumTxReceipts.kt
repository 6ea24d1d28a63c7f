package app.transaction3

import app.meta.LongTypeOps
import java.math.BigDecimal
import java.math.BigInteger

/**
 * An unsent receipt of a contract call (app.exchange.approve.ApproveTransactionBuilder): [txData]
 * is the call data and [ethAddress] the contract it goes to.
 */
fun EthereumTxReceipt(
    addressFrom: String,
    addressTo: String,
    amount: BigDecimal,
    usdDecimal: BigDecimal,
    rawTx: String,
    wallet: EvmWallet,
    gasLimit: BigInteger,
    gasPrice: BigInteger,
    nonce: Long,
    ethValue: String,
    txData: String,
    ethAddress: String,
    metadata: LongTypeOps?
): EthereumTxReceipt = EthereumTxReceipt(
    addressFrom, addressTo, amount, usdDecimal, rawTx, wallet, gasLimit, gasPrice,
    nonce, ethValue, data = txData, contractAddress = ethAddress, metadata = metadata
)
