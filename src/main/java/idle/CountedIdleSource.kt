package idle

import io.reactivex.rxjava3.core.Observable

/** An idle signal that lets [count] events through per idle period (null: no limit); a count of 1 is a plain [IdleSource]. */
class CountedIdleSource(isIdle: Observable<*>, val count: Int?) : IdleSource(isIdle)
