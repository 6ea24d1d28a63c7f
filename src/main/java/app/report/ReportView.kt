package app.report

import datastore.DatastoreEvent

/** The report view in its graph's form: app.di2.ReportMembersInjector, the EventHandler it is handed to, sets its presenter. */
class ReportView : DatastoreEvent() {
    @JvmField
    var reportPresenter: ReportPresenter? = null
}
