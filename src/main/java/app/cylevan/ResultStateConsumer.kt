/*
 * Turns an ExceptionListState pushed into accept into SendViewModel relay updates. An empty state
 * pings selectedWallet. An exception list sets inputState to a network error or to valid, and
 * submitEnabled receives false in both branches.
 */
package app.cylevan

import app.alerts2.ExceptionListState
import app.bundle.anyMatch
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import fee.InputState
import io.noone.androidwallet.R

class ResultStateConsumer<T : Any>(val viewModel: SendViewModel) : ValueConsumer<T> {

    override fun accept(input: T) {
        viewModel.run {
            // T is unchecked, so any input that is not an ExceptionListState throws
            // ClassCastException here.
            input as ExceptionListState
            when (input) {
                is ExceptionListState.EmptyState -> selectedWallet.accept(Unit)
                is ExceptionListState.ExceptionList -> {
                    // TransformFunction(0) matches UnsupportedNetwork, DuplicateWallet or
                    // NetworkUnavailable, so one such exception is enough to show network_error.
                    if (input.exceptions.anyMatch(TransformFunction(0))) {
                        inputState.accept(InputState.Error(resources.getString(R.string.network_error)))
                        submitEnabled.accept(false)
                    } else {
                        inputState.accept(InputState.Valid)
                        submitEnabled.accept(false)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
