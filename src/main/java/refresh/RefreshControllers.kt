package refresh

import state.Actions
import state.ViewAction
import state.ViewValue
import state.ValueHolders

/** A screen's pull-to-refresh: the screen sends to [refreshes]; the model keeps whether a refresh is running in [refreshState]. */
class RefreshController internal constructor(owner: Any) {
    val refreshes: ViewAction = Actions.create(owner, null)
    val refreshState: ViewValue = ValueHolders.create(owner)

    /** What a refresh runs: app.cylevan.CompositeHandler kind 18 starts it on each [RefreshEvent]. */
    lateinit var loader: Loader

    fun interface Loader {
        fun load(page: Any?): Any
    }
}

object RefreshControllers {
    @JvmStatic
    fun create(owner: Any): RefreshController = RefreshController(owner)
}
