package app.details

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

/**
 * Loads details through [repository] and keeps what the screen shows: the loaded [details], the last
 * [errors] and whether a load is [loading] (the steps of app.fee.FeeScreenBinder kind 4 write them).
 */
class DetailsLoader(val repository: DetailsRepository) {
    val details: BehaviorRelay<Any> = BehaviorRelay.create()
    val errors: PublishRelay<Throwable> = PublishRelay.create()
    val loading: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
}
