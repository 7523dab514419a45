package com.elletor.common.utils.launcher

import androidx.core.app.ActivityOptionsCompat
import com.elletor.common.utils.launcher.api.Launcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Launches and suspends until the result comes back; cancelling the caller unregisters the launch.
 */
suspend fun <I, O> Launcher<I, O>.awaitLaunch(input: I, options: ActivityOptionsCompat?): O =
    suspendCancellableCoroutine { cont ->
        launch(input, options) { cont.resume(it) }
        // Otherwise the registry entry would stay until a result arrives. Once it is unregistered,
        // no result is delivered.
        cont.invokeOnCancellation { launcher.unregister() }
    }

/**
 * Without a distinct JVM name, this would clash with the extension of the same signature.
 */
@JvmName("awaitLaunchWith")
suspend fun <I, O> awaitLaunch(launcher: Launcher<I, O>, input: I, options: ActivityOptionsCompat?): O =
    launcher.awaitLaunch(input, options)
