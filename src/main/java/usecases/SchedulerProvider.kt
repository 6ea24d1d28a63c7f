package usecases

/** SchedulerProvider under the name this package's importers use (usecase.SchedulerProvider). */
typealias SchedulerProvider = usecase.SchedulerProvider
