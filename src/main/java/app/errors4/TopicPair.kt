package app.errors4

/**
 * Two pairs are equal only when both topics match; the hash combines them as 31 * pairing +
 * response.
 */
class TopicPair(val pairingTopic: String, val responseTopic: String) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is TopicPair -> return false
            pairingTopic != other.pairingTopic -> return false
            responseTopic != other.responseTopic -> return false
        }
        return true
    }

    override fun hashCode(): Int = 31 * pairingTopic.hashCode() + responseTopic.hashCode()

    /**
     * The label in the text differs from the class name, so logs show it under that other name.
     */
    override fun toString(): String =
        "GetListOfTopics(pairingTopic=$pairingTopic, responseTopic=$responseTopic)"
}
