// Stand-in for the WalletConnect SDK's core mappers (the SDK is not served): what app/walletconnect/SignMappers calls.
package com.valtatix.android.utils

import com.reown.android.Core
import com.valtatix.android.internal.common.model.AppMetaData

/** The peer's metadata as the client shows it. */
fun AppMetaData.toClient(): Core.Model.AppMetaData = Core.Model.AppMetaData(name, description, url, icons, redirect)
