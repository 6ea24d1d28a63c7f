/*
 * Maps a pair of user id and wallets to whatever the wallets use case's repository load returns,
 * adding the provider's selected chain option.
 */
package app.wallet.sync

import app.wallet10.Wallet
import wallet.doge.ChainOptions
import io.reactivex.rxjava3.functions.Function

class ConfigMapper(
    private val walletsUseCase: WalletsUseCase,
    private val provider: ChainOptions
) : Function<Pair<String, List<Wallet>>, Any> {
    override fun apply(o: Pair<String, List<Wallet>>): Any {
        val userId = o.first
        // The selected option is read again on each apply, so a changed selection takes effect on
        // the next emission.
        return walletsUseCase.repository.load(
            userId,
            provider.selected(),
            o.second
        )
    }
}
