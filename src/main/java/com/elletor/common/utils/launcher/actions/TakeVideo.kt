/*
 * Lets activities and fragments start video capture into the given output Uri in two ways. The
 * callback form calls launch on the launcher from ActivityLauncher.takeVideo. The suspending form
 * passes that same launcher to awaitLaunch and returns its Bitmap result.
 */
package com.elletor.common.utils.launcher.actions

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.elletor.common.utils.launcher.ActivityLauncher
import com.elletor.common.utils.launcher.awaitLaunch

fun ComponentActivity.launchTakeVideo(
    output: Uri,
	options: ActivityOptionsCompat? = null,
    result: ActivityResultCallback<Bitmap>
) {
	ActivityLauncher.takeVideo(this.activityResultRegistry)
		.launch(output, options, result)
}

suspend fun ComponentActivity.awaitTakeVideo(
	output: Uri,
	options: ActivityOptionsCompat? = null
): Bitmap {
	return awaitLaunch(ActivityLauncher.takeVideo(this.activityResultRegistry), output, options)
}

fun Fragment.launchTakeVideo(
	output: Uri,
	options: ActivityOptionsCompat? = null,
	result: ActivityResultCallback<Bitmap>
) {
	// Fragments use the host activity's result registry, and requireActivity throws
	// IllegalStateException when the fragment is not attached.
	ActivityLauncher.takeVideo(this.requireActivity().activityResultRegistry)
		.launch(output, options, result)
}

suspend fun Fragment.awaitTakeVideo(
	output: Uri,
	options: ActivityOptionsCompat? = null
): Bitmap {
	return awaitLaunch(ActivityLauncher.takeVideo(this.requireActivity().activityResultRegistry), output, options)
}
