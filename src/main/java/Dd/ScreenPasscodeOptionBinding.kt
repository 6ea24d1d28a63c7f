package Dd

/** ScreenPasscodeOptionBinding under the name this package's importers use (io.noone.androidwallet.databinding.ScreenPasscodeOptionBinding). */
typealias ScreenPasscodeOptionBinding = io.noone.androidwallet.databinding.ScreenPasscodeOptionBinding
