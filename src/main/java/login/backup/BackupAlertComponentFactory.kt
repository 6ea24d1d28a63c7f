package login.backup

/** The backup alert's component factory: ServiceProvider builds the component from the app's graph. */
typealias BackupAlertComponentFactory = ServiceProvider
