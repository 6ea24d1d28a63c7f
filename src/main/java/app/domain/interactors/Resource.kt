/*
 * A result that is either Empty, with no value, or Data, holding exactly one.
 */
package app.domain.interactors

sealed class Resource<T> {
    class Empty<T> : Resource<T>()
    data class Data<T>(val data: T) : Resource<T>()
}
