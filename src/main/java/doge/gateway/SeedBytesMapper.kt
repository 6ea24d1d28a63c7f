package doge.gateway

import io.reactivex.rxjava3.functions.Function as l_2
import db.UserProfile

/**
 * RxJava function that extracts the raw seed bytes from the first
 * [UserProfile] in the emitted list.
 */
internal object SeedBytesMapper : l_2<List<UserProfile>, ByteArray> {
    /**
     * Throws NoSuchElementException on an empty list.
     */
    override fun apply(credentials: List<UserProfile>): ByteArray =
        credentials.first().seed.bytes
}
