package sendflow

import app.wallet10.Wallet
import com.jakewharton.rxrelay3.BehaviorRelay
import common.Optional
import pubkeyinfo.SolanaPubkeyInfo

/** A send flow's model: [pubkeyRepository] holds the wallet it sends from and the public key chosen for it. */
class SendFlowViewModel(val pubkeyRepository: PubkeyRepository)

/** The send's source: [state] keeps the wallet and the selected key. */
class PubkeyRepository(val state: PubkeyState = PubkeyState())

/** The wallet a send goes from, and the public key selected for it (empty while none is chosen). */
class PubkeyState {
    val wallet: BehaviorRelay<Wallet> = BehaviorRelay.create()
    val selection: BehaviorRelay<Optional<SolanaPubkeyInfo>> = BehaviorRelay.createDefault(Optional(null))
}
