package combine

import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.BiFunction
import pubkeyinfo.SolanaPubkeyInfo
import sendflow.PubkeyRepository

/**
 * Pairs the send's wallet with the public key selected for it (app.cylevan.CompositeHandler kind 16); the pair is
 * also kept as the repository's last choice.
 */
class PubkeyCombiner(private val repository: PubkeyRepository) :
    BiFunction<Wallet, Optional<SolanaPubkeyInfo>, Pair<Wallet, Optional<SolanaPubkeyInfo>>> {
    override fun apply(wallet: Wallet, selection: Optional<SolanaPubkeyInfo>): Pair<Wallet, Optional<SolanaPubkeyInfo>> {
        repository.state.selection.accept(selection)
        return Pair(wallet, selection)
    }
}
