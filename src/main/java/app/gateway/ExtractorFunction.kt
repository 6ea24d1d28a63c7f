/*
 * Holds three shared Rx mapping functions that unwrap an untyped value into a notification's id, a
 * notification's metadata, or the seed bytes of the first user profile.
 */
package app.gateway

import io.reactivex.rxjava3.functions.Function
import app.notifications.model.NotificationItemResponseModel
import db.UserProfile

abstract class ExtractorFunction : Function<Any, Any> {
    companion object {
        val NOTIFICATION_ID = object : ExtractorFunction() {
            override fun apply(t: Any): Any = (t as NotificationItemResponseModel<*>).getId()
        }

        /** A notification's metaData: the transaction it tells of (hash, amount) (app.asset2.MultiStepFunction kind 3). */
        val INSTANCE = object : ExtractorFunction() {
            override fun apply(t: Any): Any = (t as NotificationItemResponseModel<*>).getMetaData()
        }

        /**
         * Delegates to PayloadExtractor, so an empty profile list throws NoSuchElementException
         * and an input that isn't a list throws ClassCastException.
         */
        val PAYLOAD = object : ExtractorFunction() {
            override fun apply(t: Any): ByteArray = PayloadExtractor.apply(t as List<UserProfile>)
        }
    }
}
