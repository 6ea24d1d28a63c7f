package app.transform

/** AndroidX's one-argument function (see arch.ApplyFunction) under the package R.ResultAdapter imports it from. */
typealias ApplyFunction = arch.ApplyFunction
