package buffers

/** ByteSink under the name this package's importers use (sinks.ByteSink). */
typealias ByteSink = sinks.ByteSink
