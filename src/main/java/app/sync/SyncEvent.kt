package app.sync

/** A wallet sync finished. */
class SyncEvent
