package viewutil

/** The child-view lookup by id of the app's binding code (util.ViewBindings.findViewByIdRecursive: id first, root second). */
typealias ViewFinder = util.ViewBindings
