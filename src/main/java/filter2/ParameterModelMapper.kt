package filter2

/**
 * The mapper of the activity filter parameter screen's rows, as its Dagger factory (app.event.listener.ActivityFilterFactory)
 * hands it to filter.parameter.ResourceFilterParameterPresenter; no caller reads a member of it.
 */
class ParameterModelMapper
