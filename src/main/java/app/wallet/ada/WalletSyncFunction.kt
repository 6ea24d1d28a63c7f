/*
 * Runs one wallet sync pass from the address sets and the current block number. It gathers all
 * UTXOs, and from them it builds a list of Completables. These update the address indexes, store
 * ADA and token transactions, and record token quantities and prices. They also fetch metadata for
 * NFT ids missing from the known Cardano tokens, via MissingAssetsFilter and AssetMapper, and
 * update the balance.
 */
package app.wallet.ada

import app.ada.AdaAddress
import app.ada.FixedFeeOption
import app.ada.Utxo
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.bundle.sumAmountsBy
import app.tokens.TokenListMapper
import app.wallet.ada.TransactionListMapper as AssetTransactionBuilder
import app.wallet.ada.TransactionMapper as AdaTransactionMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger

internal class WalletSyncFunction(
    val repository: AdaWalletSync,
    val wallet: FixedFeeOption
) : Function<Any, Any> {
    override fun apply(param: Any): Any {
        // Expects the Pair built by AddressBlockPairer; any other input fails the cast.
        val params: Pair<AdaWalletSync.AddressSets, Long> = param as Pair<AdaWalletSync.AddressSets, Long>
        val addresses = params.first
        val slot = BigInteger.valueOf(params.second)
        val gateway = repository.cardanoGateway
        val usedAddresses = addresses.usedAddresses
        val emptyAddresses = addresses.emptyAddresses

        // UTXOs of both sets go into a HashSet, so equal UTXOs listed under two addresses count
        // once in the balance.
        val wallets = (usedAddresses + emptyAddresses).flatMap { it.utxo }.toHashSet()
        gateway.updateSet(wallets)
        val balance = wallets.sumAmountsBy(Utxo::sumOfLovelaceQuantity)

        // first address without transactions in each address set
        val zeroTxIndex =
            usedAddresses.indexOfFirst { it.transactions.isEmpty() }
        val zeroETxIndex =
            emptyAddresses.indexOfFirst { it.transactions.isEmpty() }

        // Each set must contain an address with no transactions. If either lacks one, apply throws
        // and no index update or storage step is built.
        if (zeroTxIndex == -1 || zeroETxIndex == -1) throw Exception()

        // The receive index is updated first, then the change index, each set to its set's first
        // address without transactions.
        val updateEmptyAddress =
            gateway.updateReceiveIndex(zeroTxIndex)
                .andThen(gateway.updateChangeIndex(zeroETxIndex))


        // Each firstOrError() takes only the first value the observed stream emits, so this pass
        // works on one snapshot of stake pools and assets.
        val observers = listOf(
            updateEmptyAddress,
            gateway.observeStakePools().firstOrError()
                .map(AdaTransactionMapper(addresses, wallet, repository, slot))
                .flatMapCompletable(AdaTransactionStorer(repository)),
            gateway.observeAssets().firstOrError()
                .map(TransactionBuilder(addresses, slot, wallet))
                .flatMapCompletable(UtxoStorer(repository)),
            (addresses.usedAddresses + addresses.emptyAddresses)
                .flatMap(AdaAddress::transactions)
                .flatMap {
                    // Collects every unit seen in any input or output, then drops lovelace and
                    // duplicates.
                    it.inputs.flatMap { input ->
                        input.amount.map { amount -> amount.unit }
                    } + it.outputs.flatMap { output ->
                        output.amount.map { amount -> amount.unit }
                    }
                }.filterNot { assetID -> assetID == "lovelace" }.distinct()
                .let {
                    // With no units left, the fetch is skipped and an empty list flows on to the
                    // builder.
                    if (it.isNotEmpty()) gateway.fetchAssets(it)
                    else Single.just(emptyList())
                }.map(
                    AssetTransactionBuilder(addresses, slot, wallet)
                ).flatMapCompletable(AssetTransactionStorer(repository))
            , gateway.observeAssets().firstOrError()
                .flatMapCompletable(TokenQueryMapper(wallets, repository)),
            gateway.observeAssets().firstOrError()
                .flatMapCompletable { tokens -> repository.updateTokenPrices(tokens) },

            Single.zip(
                repository.tokenRepository.repository.fetchTokens(
                    null
                    , CoinType.CARDANO,
                    AssetCategory.TOKEN).firstOrError()
                    .map(TokenListMapper)
                    .map(AssetIdExtractor),
                Single.fromCallable { wallets.getNFTs() },
                MissingAssetsFilter)
                .flatMap { missing -> repository.cardanoGateway.fetchAssets(missing as List<String>) }
                .flatMapCompletable(AssetMapper(wallets, repository))
            , gateway.getBalanceByAmount(balance, wallet.era)
        )
        // mergeDelayError subscribes to every source together and reports an error only after all
        // have finished, so one failing step does not cancel the others.
        return Completable.mergeDelayError(observers)
    }
}
