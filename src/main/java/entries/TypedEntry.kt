package entries

import types.ValueType

/** An entry of two numbers and the kind of its value, filed under a key (crashlytics.CrashlyticsComponent.putProvider). */
class TypedEntry(first: Int, second: Int, type: ValueType)
