package app.errors4

class ResponseTopicSource : ((String) -> Unit) -> Unit {
    /**
     * Emits the same fixed name as AuthResponseTopicEmitter, through a separate shared instance.
     */
    override fun invoke(emit: (String) -> Unit) = emit("AuthenticateResponseTopicDao")

    companion object {
        @JvmField
        val instance = ResponseTopicSource()
    }
}
