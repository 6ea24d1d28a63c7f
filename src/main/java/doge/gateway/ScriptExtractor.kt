/*
 * Returns the first profile's seed bytes; an empty list throws.
 */
package doge.gateway

import db.UserProfile

object ScriptExtractor : io.reactivex.rxjava3.functions.Function<List<UserProfile>, ByteArray> {
    override fun apply(t: List<UserProfile>): ByteArray {
        return t.first().seed.bytes
    }
}
