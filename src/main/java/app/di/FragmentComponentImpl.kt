package app.di

import app.di2.ActivityComponent
import app.di2.AppComponent
import app.session.RetainedComponent
import app.util.AppUtils

/** A fragment's graph, built on its session's app, retained and activity components (app.ltc.address.AddressProvider kind 1). */
class FragmentComponentImpl(
    val appComponent: AppComponent,
    val retainedComponent: RetainedComponent,
    val activityComponent: ActivityComponent,
    val utils: AppUtils
)
