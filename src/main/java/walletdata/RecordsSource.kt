package walletdata

import app.wallet.state.WalletState
import app.wallet.sync.KindSource
import io.reactivex.rxjava3.core.Flowable

/** The exchange records' state as a Flowable (RecordsPart.source). */
object RecordsSource {
    fun observe(source: KindSource): Flowable<WalletState> = source.observe()
}
