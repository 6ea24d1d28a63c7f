package app.errors4

class AuthResponseTopicEmitter : ((String) -> Unit) -> Unit {
    /**
     * Emits one fixed name and ignores nothing else; the shared instance avoids allocating per
     * call.
     */
    override fun invoke(emit: (String) -> Unit) = emit("AuthenticateResponseTopicDao")

    companion object {
        @JvmField
        val instance = AuthResponseTopicEmitter()
    }
}
