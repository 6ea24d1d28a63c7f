package presentation

/** BasePresentationModel under the name this package's importers use (base.BasePresentationModel). */
typealias BasePresentationModel = base.BasePresentationModel
