package descriptors

/** SerialDescriptor under the name this package's importers use (kotlinx.serialization.descriptors.SerialDescriptor). */
typealias TypeDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
