package app.list

import app.base.BasePresenter
import me.dmdev.rxpm.state

/**
 * A list screen's model that the user refreshes by pulling (RefreshableListFragment): [loading] is true while a load
 * runs (from its subscription, LoadingStartConsumer, until its result, PmTask kind 2).
 */
abstract class RefreshableListPm : BasePresenter() {
    val loading = state(false)
}
