package app.list

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** Shows the list model's loader when a load is subscribed (app.backup2.ActionLambda kind 5). */
class LoadingStartConsumer(private val pm: RefreshableListPm) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) = pm.loading.accept(true)
}
