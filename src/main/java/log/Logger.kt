package log

/** Logger under the name this package's importers use (logging.Logger). */
typealias Logger = logging.Logger
