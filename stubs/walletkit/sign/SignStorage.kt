// Stand-in for the WalletConnect SDK's sign database (the SDK is not served): what session/SessionDbCheck reads of it.
package sign

import query.BaseQueries

/** The sign database: [sessionQueries], the queries of its session table. */
class SignStorage(@JvmField val sessionQueries: BaseQueries)
