package args

/** ModuleMarker under the name this package's importers use (binaryfield.ModuleMarker). */
typealias ModuleMarker = binaryfield.ModuleMarker
