package doge.gateway

import mn.l_2
import db.UserProfile

/**
 * RxJava function that extracts the raw seed bytes from the first
 * [UserProfile] in the emitted list.
 */
internal object SeedBytesMapper : l_2<List<UserProfile>, ByteArray> {
    /**
     * Throws NoSuchElementException on an empty list, and the cast throws if the stored seed value
     * is not a ByteArray.
     */
    override fun apply_2(credentials: List<UserProfile>): ByteArray =
        credentials.first().seed.value as ByteArray
}
