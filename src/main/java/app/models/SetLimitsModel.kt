package app.models

/** The set-limits dialog's arguments under the name app.ui.factory.FragmentCallback kind 7 opens it with. */
typealias SetLimitsModel = SetLimitsArgs
