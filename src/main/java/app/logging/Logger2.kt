package app.logging

/** Logger under the name this package's importers use (logging.Logger). */
typealias Logger2 = logging.Logger
