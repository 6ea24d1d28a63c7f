package app.bundle

/** Whether any item passes [predicate], a test that answers true for a match (app.cylevan.ResultStateConsumer's network-error check). */
fun List<*>.anyMatch(predicate: (Any?) -> Any?): Boolean = any { predicate(it) == true }
