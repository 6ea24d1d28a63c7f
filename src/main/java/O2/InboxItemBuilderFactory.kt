package O2

/** The inbox tab's row builder factory (app.inboxmodels.ItemMapperFactory, as app.inbox2.SwapFactory names it) under the name app.factories.ScreenPresenterProvider takes. */
typealias InboxItemBuilderFactory = app.inboxmodels.ItemMapperFactory
