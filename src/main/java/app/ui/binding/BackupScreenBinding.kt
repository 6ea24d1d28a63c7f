package app.ui.binding

/** The backup screen's binding (app.backupscreen.BackupScreenFragment) under the name app.ui.DeferredRunnable reads it by. */
typealias BackupScreenBinding = io.noone.androidwallet.databinding.NewScreenBackupBinding

/** The backup screen's word list under the name app.ui.DeferredRunnable kind 2 scrolls it by. */
val BackupScreenBinding.rvBackup: androidx.recyclerview.widget.RecyclerView get() = recyclerView
