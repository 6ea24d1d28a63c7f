package upload

/** UploadBackupUseCase under the name this package's importers use (backup.upload.UploadBackupUseCase). */
typealias UploadBackupUseCase = backup.upload.UploadBackupUseCase
