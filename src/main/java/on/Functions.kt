package on

/** Functions under the name this package's importers use (io.reactivex.rxjava3.internal.functions.Functions). */
typealias Functions = io.reactivex.rxjava3.internal.functions.Functions
