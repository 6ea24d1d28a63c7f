package activityfilter

import app.di2.AppComponent
import filter.FilterActivityMapper

/**
 * The activity filter screen's component (the root's `activityFilterComponent()`): its presenter
 * over the history's filter state, which the History tab and this screen share (one per app), and
 * the row mapper. Kept in App.componentManager while the screen lives.
 */
class ActivityFilterComponent(private val root: AppComponent) {

    private val presenter: ActivityFilterPm by lazy {
        ActivityFilterPm(root.activityFilterInteractor(), FilterActivityMapper(root.resourcesRepository))
    }

    fun inject(fragment: ActivityFilterFragment) {
        fragment.activityFilterPm = presenter
    }

    /** Makes the component from the root graph (AppComponent.activityFilterComponentBuilder()). */
    class Builder(private val root: AppComponent) {
        fun build(): ActivityFilterComponent = ActivityFilterComponent(root)
    }
}

fun AppComponent.activityFilterComponent(): ActivityFilterComponent = ActivityFilterComponent(this)
