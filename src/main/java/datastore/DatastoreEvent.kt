package datastore

/**
 * What app.datastore2.EventHandler is handed, once per event: the view its one implementer
 * (app.di2.ReportMembersInjector) injects; the first commit reads no member of it.
 */
open class DatastoreEvent
