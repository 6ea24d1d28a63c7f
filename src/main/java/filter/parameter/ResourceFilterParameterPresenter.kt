package filter.parameter

import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * The model of the activity filter's parameter screen (FilterParameterFragment): the list of the parameter's
 * options. The first commit's steps hand it the list (payment.RequestHandler: parameters), read it again on a
 * refresh (app.meta.SwitchingCallback kind 2: parametersSubject) and pick one row of it (app.flow3.ValueDispatcher
 * kind 2: filters).
 */
class ResourceFilterParameterPresenter {
    val parametersSubject: BehaviorRelay<List<*>> = BehaviorRelay.create()
    val parameters: BehaviorRelay<List<*>> get() = parametersSubject
    val filters: BehaviorRelay<List<*>> get() = parametersSubject
}
