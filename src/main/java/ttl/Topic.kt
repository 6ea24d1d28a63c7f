package ttl

/**
 * A relay topic: the hex name under which the relay routes the messages of one pairing or session.
 */
data class Topic(val value: String)
