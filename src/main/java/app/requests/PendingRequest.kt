package app.requests

/** A list request still waiting for its rows, keyed by [requestId]; app.fee.FeeStateRenderer's last kind fails it. */
class PendingRequest(val requestId: String)
