package doge.gateway

import io.reactivex.rxjava3.functions.Function as l_2
import db.UserProfile

/**
 * RxJava function that extracts the head element of the user's credential
 * list.
 */
internal object CredentialHeadMapper : l_2<List<UserProfile>, UserProfile> {
    /**
     * Throws NoSuchElementException when the credential list is empty.
     */
    override fun apply(credentials: List<UserProfile>): UserProfile = credentials.first()
}
