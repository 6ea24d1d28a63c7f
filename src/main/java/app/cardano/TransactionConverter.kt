/*
 * Stores a batch of NFT transactions for a given wallet: each item becomes an AdaTransaction row
 * tagged with the wallet's accountIndex, and all rows go to transactionDao.insertAll in one call.
 * The class is an Rx Function, so the insert happens when the wallet value arrives, and its result
 * is whatever insertAll returns.
 */
package app.cardano

import app.ada.CardanoNftTransaction
import app.cardano.model.AdaTransaction
import app.di2.CryptoUtils.Companion.hexToBytes
import bits.HexCodec as HexEncoder
import io.reactivex.rxjava3.functions.Function as Function1
import app.model.AdaWallet as Wallet

class TransactionConverter : Function1<Wallet, Any> {
    val source: Any?
    val items: Any?

    constructor(source: CardanoWalletClient, items: List<CardanoNftTransaction>) {
        this.source = source
        this.items = items
    }

    constructor(source: Any?) {
        this.source = source
        // This constructor stores the current thread in items.
        this.items = Thread.currentThread()
    }

    @Throws(Throwable::class)
    override fun apply(credential: Wallet): Any {
        return (source as CardanoWalletClient).transactionDao.insertAll(
            (items as List<CardanoNftTransaction>).map {
                // The asset hex is decoded and split after byte 28: the first part becomes
                // assetPolicyId and the rest becomes assetName, both as hex again. Example: a
                // 30-byte asset gives 56 hex characters of policy and 4 of name. An asset of 28
                // bytes or fewer leaves the name empty.
                val assetPolicyId = HexEncoder.encode(it.asset.hexToBytes().take(28).toByteArray())
                val assetName = HexEncoder.encode(it.asset.hexToBytes().drop(28).toByteArray())
                // Each row is keyed by the transaction hash and always gets the era "SHELLEY".
                AdaTransaction(
                    id = it.hash,
                    credential = credential.accountIndex,
                    asset = it.asset,
                    assetPolicyId = assetPolicyId,
                    assetName = assetName,
                    amount = it.value,
                    fiatValue = it.adaValue,
                    coinShortName = it.coinShortName,
                    date = it.date,
                    addressFrom = it.addressFrom,
                    addressTo = it.addressTo,
                    fee = it.fee,
                    confirmations = it.confirmations,
                    decimals = it.decimals,
                    era = "SHELLEY",
                    type = it.type.code
                )
            }
        )
    }
}
