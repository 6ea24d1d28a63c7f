package extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import result.EvmResult

/** Each value as a success; a failure of the flow becomes one last failure value instead of an error. */
fun <T> Flow<T>.toConfigState(): Flow<EvmResult<T>> =
    map<T, EvmResult<T>> { EvmResult.EvmSuccess(it) }.catch { emit(EvmResult.EvmFailure(it)) }
