package app.ui.binding

/** The backup phrase screen's binding (app.backupscreen.BackupScreenFragment): its bottom panel holds the later note and the button (app.fee.ActionHandler kind 5 shows a hint above it). */
typealias SheetBinding = io.noone.androidwallet.databinding.NewScreenBackupBinding
