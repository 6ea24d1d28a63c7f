package app.result

/** A form field's value, or none yet: common.Optional under the name the fixed-rate details steps use (app.eltetro). */
typealias InputField<T> = common.Optional<T>
