package app.elneren.confirm

import io.reactivex.rxjava3.functions.Consumer

// Errors are ignored.
internal val SendErrorLogger = Consumer<Throwable> { }
