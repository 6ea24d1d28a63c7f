package app.rx3

import app.provider.SupportEmailSource
import app.support.SupportEmailResult

/** The send confirm's contact-support step (the first commit's contactSupportCoroutine): the support email to write to. */
class SupportRequest(private val source: SupportEmailSource) {
    suspend fun execute(): SupportEmailResult = source.loadSupportEmail()
}
