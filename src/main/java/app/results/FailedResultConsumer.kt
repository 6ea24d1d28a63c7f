package app.results

import app.asset2.AssetsViewModel
import app.viewmodel.update
import io.reactivex.rxjava3.functions.Consumer

/** [kind] 3: an empty or failed details result of the asset screen ends its loading and shows the error. */
class FailedResultConsumer(private val owner: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            3 -> {
                val viewModel = owner as AssetsViewModel
                viewModel.isLoadingHandle.update(false)
                viewModel.errorVisible.accept(true)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
