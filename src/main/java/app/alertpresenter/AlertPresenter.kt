package app.alertpresenter

/**
 * The presenter that app.datastore2.ScopedProviderFactory builds for its other products; the first commit
 * names only its constructor.
 */
class AlertPresenter
