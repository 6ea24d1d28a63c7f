package doge.gateway

import io.reactivex.rxjava3.functions.Function as l_2
import db.UserProfile

/**
 * RxJava function that takes the head of a `List<UserProfile>`.
 */
internal object CredentialFirstMapper : l_2<List<UserProfile>, UserProfile> {
    /**
     * Throws NoSuchElementException when the credential list is empty.
     */
    override fun apply(credentials: List<UserProfile>): UserProfile = credentials.first()
}
