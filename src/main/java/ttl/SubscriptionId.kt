package ttl

/**
 * The id that the relay gives a subscription to a topic; it names the subscription in unsubscribe
 * requests and in the relay's subscription messages.
 */
data class SubscriptionId(val id: String)
