package app.asset2

import app.viewmodel.update
import io.reactivex.rxjava3.functions.Consumer

/** [kind] 0: the combined screen state becomes the asset screen's shown value. */
class ScreenStateConsumer(private val owner: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> (owner as AssetsViewModel).valueHandle.update(value)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
