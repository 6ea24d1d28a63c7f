package app.di9

import androidx.lifecycle.ViewModel

/** The model of SkipBackupFragment; it takes no dependencies (app.di2.EmptyHolderMembersInjector). */
class SkipBackupViewModel : ViewModel()
