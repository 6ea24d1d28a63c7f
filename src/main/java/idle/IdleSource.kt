package idle

import io.reactivex.rxjava3.core.Observable

/** The signal that opens a gated stream: [isIdle] tells when the consumer is idle. */
open class IdleSource(val isIdle: Observable<*>)
