package Dd

/** ItemPasscodeOptionBinding under the name this package's importers use (io.noone.androidwallet.databinding.ItemPasscodeOptionBinding). */
typealias ItemPasscodeOptionBinding = io.noone.androidwallet.databinding.ItemPasscodeOptionBinding
