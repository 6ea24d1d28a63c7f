package app.events2

/** The push SDK's metric events (delivered, opened, converted), under the name its push reporter uses. */
typealias ValvoNorEvent = c9.b_2
