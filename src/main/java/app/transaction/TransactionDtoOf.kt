package app.transaction

import address.AddressType
import java.math.BigInteger

/**
 * A history row in the form the per-address Bitcoin sync (app.wallet.sync.SyncAddressesCoroutine) builds it; it holds no
 * raw transaction, and a Bitcoin row names no token ([tokenId]).
 */
@Suppress("UNUSED_PARAMETER")
fun TransactionDto(
    hash: String,
    amount: BigInteger,
    timestamp: Long,
    senderAddr: String,
    recipientAddr: String,
    addressType: AddressType,
    fee: BigInteger,
    confirmations: BigInteger,
    transactionType: TransactionType,
    walletName: String,
    tokenId: String?,
): TransactionDto = TransactionDto(
    hash = hash, value = amount, date = timestamp, addressFrom = senderAddr, addressTo = recipientAddr,
    addressType = addressType, fee = fee, rawTxModel = null, confirmations = confirmations, type = transactionType,
    walletId = walletName,
)
