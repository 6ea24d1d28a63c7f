/*
 * Wraps the SendState so it can travel as one dependency.
 */
package send.flow

import app.exchange4.SendState

class SendRepositoryHolder(
    val sendRepository: SendState,
)
