package app.di

/** The logout backup alert's graph (the registry ServiceProvider reads names it presenter.Presenter). */
typealias BackupAlertComponent = presenter.Presenter
