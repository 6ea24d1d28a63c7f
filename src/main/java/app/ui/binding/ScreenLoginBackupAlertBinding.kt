package app.ui.binding

/** The backup alert screen's binding, generated from res/layout/screen_login_backup_alert.xml. */
typealias ScreenLoginBackupAlertBinding = io.noone.androidwallet.databinding.ScreenLoginBackupAlertBinding
