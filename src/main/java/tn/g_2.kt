package tn

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Maybe

/** MaybeIgnoreElementCompletable under its short name (app.wallet.sync.WalletSyncBatcher): completes when [source] ends, its value dropped. */
fun g_2(source: MaybeSource<*>): Completable = Maybe.wrap(source).ignoreElement()
