package relay

/** A relay holding the current value (the swap form's state holders): RxRelay's BehaviorRelay under the name the swap files use. */
typealias RxStateHolder<T> = com.jakewharton.rxrelay3.BehaviorRelay<T>
