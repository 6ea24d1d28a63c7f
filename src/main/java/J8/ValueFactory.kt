package J8

/** A component's fixed-value binding (app.inject.InstanceFactory), under the name app.factories.ScreenPresenterProvider reads its value by. */
typealias ValueFactory = app.inject.InstanceFactory<*>
