package app.wallet.ada

import app.ada.CardanoToken
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable

/**
 * The price update of every token of the list (the Cardano sync's asset step passes the stored
 * tokens): each one is fetched and saved as in the one-token form; an empty list completes at once.
 */
internal fun AdaWalletSync.updateTokenPrices(tokens: Any): Completable =
    Completable.merge((tokens as List<*>).map { token -> rxCompletable { updateTokenPrices(token as CardanoToken) } })
