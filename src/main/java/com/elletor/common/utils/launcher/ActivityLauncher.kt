/*
 * Builds Launcher objects for the standard AndroidX result contracts, all through
 * startWithContract. Each launch registers the contract under a fresh key from a shared counter,
 * then starts it. The registration's callback unregisters it before passing the result on. The
 * live ActivityResultLauncher stays reachable through the Launcher, so awaitLaunch can unregister
 * it when its coroutine is cancelled.
 */
package com.elletor.common.utils.launcher

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.elletor.common.utils.launcher.api.Launcher
import java.util.concurrent.atomic.AtomicInteger

/**
 * Launchers that register their contract on the registry only when launched, under a key of their
 * own, and unregister as soon as the result has been delivered; so they can be made at any time,
 * not only before the activity is started.
 */
object ActivityLauncher {
    /**
     * One counter serves every launcher, so each registration gets a distinct key:
     * "ActivityLauncher#0", then "#1", and so on.
     */
    private val nextKey = AtomicInteger()

    fun <I, O> startWithContract(
        registry: ActivityResultRegistry,
        contract: ActivityResultContract<I, O>
    ): Launcher<I, O> = ContractLauncher(registry, contract)

    @JvmStatic
    fun startActivity(registry: ActivityResultRegistry): Launcher<Intent, ActivityResult> =
        startWithContract(registry, ActivityResultContracts.StartActivityForResult())

    @JvmStatic
    fun requestPermission(registry: ActivityResultRegistry): Launcher<String, Boolean> =
        startWithContract(registry, ActivityResultContracts.RequestPermission())

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun requestMultiplePermissions(registry: ActivityResultRegistry): Launcher<Array<String>, Map<String?, @JvmSuppressWildcards Boolean>> =
        startWithContract(registry, ActivityResultContracts.RequestMultiplePermissions())
                as Launcher<Array<String>, Map<String?, Boolean>>

    @JvmStatic
    fun takePicture(registry: ActivityResultRegistry): Launcher<Uri, Boolean> =
        startWithContract(registry, ActivityResultContracts.TakePicture())

    /** A cancelled capture still delivers null, whatever the Bitmap type says. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun takePicturePreview(registry: ActivityResultRegistry): Launcher<Void?, Bitmap> =
        startWithContract(registry, ActivityResultContracts.TakePicturePreview()) as Launcher<Void?, Bitmap>

    /**
     * As with takePicturePreview, the cast drops the nullability of the contract's Bitmap result.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    @JvmStatic
    fun takeVideo(registry: ActivityResultRegistry): Launcher<Uri, Bitmap> =
        startWithContract(registry, ActivityResultContracts.TakeVideo()) as Launcher<Uri, Bitmap>

    @JvmStatic
    fun startIntentSender(registry: ActivityResultRegistry): Launcher<IntentSenderRequest, ActivityResult> =
        startWithContract(registry, ActivityResultContracts.StartIntentSenderForResult())

    private class ContractLauncher<I, O>(
        private val registry: ActivityResultRegistry,
        private val contract: ActivityResultContract<I, O>
    ) : Launcher<I, O> {
        // Reading this before the first launch throws. Each launch overwrites it, so only the
        // newest registration can be reached through it.
        override lateinit var launcher: ActivityResultLauncher<I>

        override fun launch(input: I, callback: ActivityResultCallback<O>) = launch(input, null, callback)

        override fun launch(input: I, options: ActivityOptionsCompat?, callback: ActivityResultCallback<O>) {
            // This overload takes no LifecycleOwner, so nothing unregisters it automatically; only
            // the callback below or a caller does.
            launcher = registry.register("ActivityLauncher#${nextKey.getAndIncrement()}", contract) {
                // Unregistering before delivery means the registration is gone even if the
                // callback throws.
                launcher.unregister()
                callback.onActivityResult(it)
            }
            // This must follow register, because it reads the field the line above has just
            // assigned.
            launcher.launch(input, options)
        }
    }
}
