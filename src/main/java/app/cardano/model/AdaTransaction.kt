package app.cardano.model

import java.math.BigInteger

/**
 * A stored transfer of a Cardano native asset (NFT): a row of cardano_nft_transaction, keyed by
 * [id] (the transaction hash) and [asset]; [credential] and [era] name the ADA wallet row it
 * belongs to.
 */
class AdaTransaction(
    val id: String,
    val credential: Int,
    val asset: String,
    val assetPolicyId: String,
    val assetName: String,
    val amount: BigInteger,
    val fiatValue: BigInteger,
    val coinShortName: String,
    val date: Long,
    val addressFrom: String,
    val addressTo: String,
    val fee: BigInteger,
    val confirmations: BigInteger,
    val decimals: Int,
    val era: String,
    val type: Int,
)
