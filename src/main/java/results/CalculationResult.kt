package results

/** CalculationResult under the name this package's importers use (app.fee4.CalculationResult). */
typealias CalculationResult<T> = app.fee4.CalculationResult<T>
