package models

/** OrientationModel under the name this package's importers use (layout.OrientationModel). */
typealias OrientationModel = layout.OrientationModel
