package app.alerts2

/** PinLockModel under the name app.di2.ViewModelBinder (mode 2) builds it by: time left, its text, and whether it is locked. */
typealias TimeLeftState = PinLockModel
