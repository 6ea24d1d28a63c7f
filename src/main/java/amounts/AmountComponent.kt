package amounts

/** The component app.db.async.ResolverHelpers' factory builds once the container holds an AmountPolicy. */
class AmountComponent
