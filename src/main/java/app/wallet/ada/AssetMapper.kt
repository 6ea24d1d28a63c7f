/*
 * Turns asset metadata into CardanoNft records for assets held in the given UTXO set. The list
 * goes to the gateway's saveCardanoTransactions, and apply returns that call's CompletableSource.
 * Metadata for an asset that no UTXO holds is dropped by mapNotNull.
 */
package app.wallet.ada

import app.ada.AssetMetadata
import app.ada.Utxo
import app.di2.CryptoUtils
import app.model.CardanoNft
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger
import java.math.BigInteger.ZERO

internal class AssetMapper(
    val wallets: HashSet<Utxo>,
    private val repository: AdaWalletSync
) : Function<Any, CompletableSource> {
    override fun apply(param: Any): CompletableSource{
        return (param as List<AssetMetadata>).mapNotNull { asset ->
            wallets.firstOrNull { utxo -> utxo.amount.any { it.unit == asset.name } }?.run{

                // Balance sums every amount entry with this unit across all UTXOs, not only the
                // first match; entries of 2 and 3 give 5.
                val quantity = wallets.map { it.amount }.flatten().filter { ( it.unit ==  asset.name) }
                    .fold(ZERO) { acc: BigInteger, amt ->  acc + amt .quantity }
                // The first 56 characters of the name become policyId; the rest, decoded through
                // CryptoUtils as UTF-8, becomes assetName.
                CardanoNft(
                    assetName = String(CryptoUtils.decodeToBytes(asset.name.drop(56)), Charsets.UTF_8),
                    asset = asset.name,
                    balance = quantity ,
                    image = asset.image,
                    imageB64 = asset.imageB64,
                    name = asset.metadata.name ?: "",
                    projectName = asset.metadata.artist ?: "",
                    policyId = asset.name.take(56),
                )
            }
        }.run(
            repository.cardanoGateway::saveCardanoTransactions)
    }
}
