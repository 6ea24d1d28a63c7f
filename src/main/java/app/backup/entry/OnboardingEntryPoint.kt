package app.backup.entry

import ui.fragment.Message

/** Where the recovery phrase check was opened from, right after creating a wallet (AFTER_CREATING): on to the new wallet's start; the check's model sends it when the check is left (app.backup2.ScreenModelProvider). */
object OnboardingEntryPoint : Message
