package app.crypto3

import java.math.BigInteger

/**
 * Bytes a signed TRX transfer (TransferContractMessage, one signature) takes on the chain, without its amount field:
 * the bandwidth it is charged (app.wallet.balance.BandwidthFeeMapper adds Fee.TronFee.DEFAULT_AMOUNT_FIELD_SIZE).
 */
@JvmField
val TRANSFER_TX_SIZE: BigInteger = BigInteger.valueOf(262)

/**
 * Bytes a signed TRC-20 transfer (TriggerSmartContractMessage calling transfer(address,uint256)) takes on the chain,
 * without its fee-limit field (app.wallet.balance.TransactionFeeCombiner adds Fee.TronFee.DEFAULT_FEE_FIELD_SIZE).
 */
@JvmField
val TRC20_TRANSFER_TX_SIZE: BigInteger = BigInteger.valueOf(340)
