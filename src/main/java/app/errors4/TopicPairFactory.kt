package app.errors4

class TopicPairFactory : (String, String) -> TopicPair {
    /**
     * Stateless, so the single shared instance can serve every query.
     */
    override fun invoke(pairingTopic: String, responseTopic: String) = TopicPair(pairingTopic, responseTopic)

    companion object {
        @JvmField
        val instance = TopicPairFactory()
    }
}
