package intents

/**
 * A transaction intent's screen: [intent] is the intent as it came in; its metadata (app.navigation.DispatchingFunctionAdapter
 * kind 13 loads it when its Single is subscribed) comes from [metadataLoader].
 */
class TransactionIntentPm(val intent: String, private val metadataLoader: MetadataLoader) {

    fun interface MetadataLoader {
        suspend fun load(intent: String): Map<String, String>
    }

    suspend fun loadMetadata(): Map<String, String> = metadataLoader.load(intent)
}
