package backup

/** UploadBackupUseCase under the name this package's importers use (app.installations.UploadBackupUseCase). */
typealias UploadBackupUseCase = app.installations.UploadBackupUseCase
