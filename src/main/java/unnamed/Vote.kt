package unnamed

import kotlinx.serialization.Serializable

/**
 * A TRON account's votes in the explorer's answer (Details.voteList); no field of it is read.
 */
@Serializable
class Vote
