package app.optional

/** Optional under the name app.navigation.ActionDispatcher2 wraps the chosen country and state in (common.Optional). */
typealias OptionalValue<T> = common.Optional<T>
