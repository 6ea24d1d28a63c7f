package holder

/** The value a not-null property holds (app.analytics.CallbackAdapter kind 13, Kotlin's NotNullVar): any non-null value. */
typealias HeldValue = Any
