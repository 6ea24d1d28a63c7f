package app.tasks

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore

// The event store and work scheduler of transport-runtime's WorkInitializer, which its critical section (the one
// ImageRotationLoader.execute is: every active transport context scheduled again) reads. Both fields are private in
// the served library, so they are reached by reflection under their real names.

val WorkInitializer.store: EventStore
    get() = WorkInitializer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(this) as EventStore

val WorkInitializer.scheduler: WorkScheduler
    get() = WorkInitializer::class.java.getDeclaredField("scheduler").apply { isAccessible = true }.get(this) as WorkScheduler

/** The transport contexts that have events stored (EventStore.loadActiveContexts). */
fun EventStore.activeContexts(): Iterable<TransportContext> = loadActiveContexts()
