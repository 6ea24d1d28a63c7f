package activityfilter

import app.di2.AppComponent
import io.noone.androidwallet.App

/** The graph each activity filter screen's component is built from (App.activityFilterComponentHolder): the app's root, the History tab's parent too. */
object ActivityFilterComponentHolder {
    /** The parent graph of [fragment]'s component (the app's root). */
    fun get(fragment: ActivityFilterFragment): AppComponent? = App.appComponent
}
