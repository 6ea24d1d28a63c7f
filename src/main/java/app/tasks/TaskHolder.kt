package app.tasks

/** A task handed on to be run later on the main thread (app.adapters.DeferredTask kind 2 reposts it there). */
class TaskHolder(@JvmField val task: Runnable)
