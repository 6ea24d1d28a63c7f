package caching

/** The value app.db.async.ResolverHelpers holds in its volatile cache field; no member of it is read. */
class Cache
