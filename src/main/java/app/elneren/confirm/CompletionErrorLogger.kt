package app.elneren.confirm

import io.reactivex.rxjava3.functions.Consumer

// Errors of the balance lookup after a completed send are ignored, as the dialog's other loggers do.
internal val CompletionErrorLogger = Consumer<Throwable> { }
