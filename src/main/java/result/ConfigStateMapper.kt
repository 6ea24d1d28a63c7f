package result

import common.ConfigState
import loadstate.mapData

/** A load state's loaded value mapped with a step, for the Java steps that name it so (app.alertsettings.ui.MergeWithAssetsFunction). */
object ConfigStateMapper {
    /** The loaded value passed through [transform]; idle, loading and failed states stay as they are ([mapData]). */
    @JvmStatic
    fun <T, R> map(state: ConfigState<T>, transform: (T) -> R): ConfigState<R> = state.mapData(transform)
}
