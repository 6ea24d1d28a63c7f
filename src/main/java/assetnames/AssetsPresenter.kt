package assetnames

import app.asset4.Asset
import io.reactivex.rxjava3.core.Observable

/** The assets list's model: [accountSource] streams the assets of the user's accounts (app.di2.PipelineFunction kind 10 maps them to names). */
class AssetsPresenter(val accountSource: AccountSource) {

    /** Streams the assets the accounts hold. */
    interface AccountSource {
        fun observe(): Observable<List<Asset>>
    }
}
