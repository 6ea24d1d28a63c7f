package app.crash

/** Supplies the next task of a chain (app.util6.ResultHandler's continuation calls it for the task that follows). */
typealias TaskSupplier = java.util.concurrent.Callable<*>
