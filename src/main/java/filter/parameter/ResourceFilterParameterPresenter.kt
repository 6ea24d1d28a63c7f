package filter.parameter

import app.domain.interactors.PriceAlertState
import com.jakewharton.rxrelay3.BehaviorRelay
import filter2.ParameterModelMapper
import resources.ResourcesRepository

/**
 * The model of the activity filter's parameter screen (FilterParameterFragment): the list of the parameter's
 * options. The first commit's steps hand it the list (payment.RequestHandler: parameters), read it again on a
 * refresh (app.meta.SwitchingCallback kind 2: parametersSubject) and pick one row of it (app.flow3.ValueDispatcher
 * kind 2: filters).
 */
class ResourceFilterParameterPresenter(
    /** The activity filter's state, as the presenter's Dagger factory (app.event.listener.ActivityFilterFactory) hands it. */
    val filterState: PriceAlertState? = null,
    val resources: ResourcesRepository? = null,
    /** The mapper of the parameter's rows. */
    val parameterModelMapper: ParameterModelMapper? = null,
) {
    val parametersSubject: BehaviorRelay<List<*>> = BehaviorRelay.create()
    val parameters: BehaviorRelay<List<*>> get() = parametersSubject
    val filters: BehaviorRelay<List<*>> get() = parametersSubject
}
