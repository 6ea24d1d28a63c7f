package app.swap

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Single

/**
 * The swap form's model as app.core.DispatchFunction kind 7 drives it: each form value is priced
 * ([quote]), a failed pricing is dropped so the last shown state stays, and the rest is shown ([state]).
 */
class SwapPm(val quote: (Any) -> Single<Any>) {
    /** The last priced state the screen shows. */
    val state: BehaviorRelay<Any> = BehaviorRelay.create()
}
