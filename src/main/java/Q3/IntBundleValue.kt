package Q3

/** IntBundleValue under the name this package's importers use (app.bundle.IntBundleValue). */
typealias IntBundleValue = app.bundle.IntBundleValue
