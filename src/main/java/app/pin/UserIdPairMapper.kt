/*
 * Pairs each user id with the value given at construction, with the user id first.
 */
package app.pin

import io.reactivex.rxjava3.functions.Function

class UserIdPairMapper(private val value: String) : Function<String, Pair<String, String>> {
    override fun apply(userId: String): Pair<String, String> {
        return Pair(userId, value)
    }
}
