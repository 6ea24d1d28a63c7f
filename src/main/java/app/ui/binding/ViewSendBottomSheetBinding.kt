package app.ui.binding

/** ViewSendBottomSheetBinding under the name this package's importers use (io.noone.androidwallet.databinding.ViewSendBottomSheetBinding). */
typealias ViewSendBottomSheetBinding = io.noone.androidwallet.databinding.ViewSendBottomSheetBinding
