package app.registry

/** A registry's entries, as app.misc.HelperFunctions.addAndCreate collects them into sets (compared by identity). */
class Registry {
    class Entry
}
