package caching

/** The value app.db.async.ResolverHelpers holds in its volatile instance field; no member of it is read. */
class Instance
