package mapping

/**
 * A resolver that maps a value of type T to one of type R; ResolverSet holds four of them
 * (a list of strings to one string) and calls none, so no member is declared yet.
 */
interface Mapper<T, R>
