package send

/** A one-value step that gives a send's outcome (app.wallet8.DelegatingListener's other kind runs it). */
typealias SendCallback = (Any?) -> Any?
