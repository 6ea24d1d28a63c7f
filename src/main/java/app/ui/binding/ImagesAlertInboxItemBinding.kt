package app.ui.binding

/** ImagesAlertInboxItemBinding under the name this package's importers use (io.noone.androidwallet.databinding.ImagesAlertInboxItemBinding). */
typealias ImagesAlertInboxItemBinding = io.noone.androidwallet.databinding.ImagesAlertInboxItemBinding
