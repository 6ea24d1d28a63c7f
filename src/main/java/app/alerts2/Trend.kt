package app.alerts2

/** Which way a value moved: up or down (StatusProvider). */
enum class Trend { POSITIVE, NEGATIVE }
