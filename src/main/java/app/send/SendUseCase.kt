package app.send

import app.request.SendRequest
import app.transaction.TransactionDetails
import io.reactivex.rxjava3.core.Single

/** Sends a request through its repository (app.gateway.MultiActionFunction kind 5). */
class SendUseCase(val repository: Repository) {
    interface Repository {
        /** Sends the request; the sent transaction's details. */
        fun send(request: SendRequest): Single<TransactionDetails>
    }
}
