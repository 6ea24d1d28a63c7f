// Stand-in for the WalletConnect SDK's (not served) shared coroutine scope, under the renamed package the code imports:
// the SDK launches its background work, such as handing an error to its handler (app.support2.CameraSizeConfig kind 1), on it.
package com.valtatix.android.internal.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
