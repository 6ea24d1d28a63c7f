package wallets

import app.cardano.CardanoWalletClient
import app.cardano.historyItem
import app.cardano.keyChain
import cardano.CardanoExtendedKey
import common.Optional
import db.AssetInfo
import db.AssetPrice
import app.fiat.FiatCurrency
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function5

/** CardanoWalletClient's change key chain (1/..): the cached one, else loaded from the phrase (kind 2). */
class ChangeChainMapper(private val client: CardanoWalletClient, private val kind: Int) :
    Function<Optional<CardanoExtendedKey>, SingleSource<CardanoExtendedKey>> {
    override fun apply(cached: Optional<CardanoExtendedKey>) = keyChain(client, cached) { it.changeChain }
}

/** CardanoWalletClient's external key chain (0/..): the cached one, else loaded from the phrase (kind 2). */
class ExternalChainMapper(private val client: CardanoWalletClient, private val kind: Int) :
    Function<Optional<CardanoExtendedKey>, SingleSource<CardanoExtendedKey>> {
    override fun apply(cached: Optional<CardanoExtendedKey>) = keyChain(client, cached) { it.externalChain }
}

/** The selected wallet's backend id (the current credential's user id), as CardanoWalletClient reports it (kind 1). */
class SelectedWalletMapper(private val client: CardanoWalletClient, private val kind: Int) : Function<String, String> {
    override fun apply(walletId: String): String = walletId
}

/**
 * CardanoWalletClient's history items (kind 1): the stored ADA transactions, each priced with the ADA rate in the
 * selected fiat (none while the ADA asset is not stored); the token transfers' stream only paces it.
 */
class AddressItemsCombiner(private val client: CardanoWalletClient, private val kind: Int) :
    Function5<Any, Any, Any, Any, Any, List<app.ada.AdaTransaction>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(transactions: Any, tokenTransfers: Any, prices: Any, fiat: Any, coin: Any): List<app.ada.AdaTransaction> {
        val adaCoin = (coin as Optional<AssetInfo>).value ?: return emptyList()
        return (transactions as List<app.model.AdaTransaction>).map { historyItem(it, (prices as List<AssetPrice>).firstOrNull(), fiat as FiatCurrency, adaCoin) }
    }
}
