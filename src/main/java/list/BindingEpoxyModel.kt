package list

/** The holder-based Epoxy row drawn with a given layout; the exchange rows name it so. */
typealias BindingEpoxyModel<H> = app.binding.EpoxyBaseModel<H>
