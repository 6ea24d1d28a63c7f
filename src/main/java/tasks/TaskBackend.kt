package tasks

import java.util.concurrent.ExecutorService

/** The crash reporter's background worker: the disk writes of crashlytics.metadata.UserMetadata run on [executor]. */
class TaskBackend(@JvmField val executor: ExecutorService)
