package app.bundle

import io.reactivex.rxjava3.core.Notification

/**
 * The values of materialized results, in order, once every one succeeded; else the error of the first that failed
 * (IllegalStateException for one with neither value nor error), as the zip adapters of ReactiveOps need.
 */
internal fun valuesOrThrow(vararg results: Notification<Any>): List<Any> {
    val values = results.map { it.value }
    if (values.any { it == null }) throw results.firstNotNullOfOrNull { it.error } ?: IllegalStateException()
    return values.map { it!! }
}
