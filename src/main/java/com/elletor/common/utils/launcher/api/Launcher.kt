/*
 * Contract for a typed launcher that wraps an ActivityResultLauncher and passes output O to a
 * callback, with optional launch options.
 */
package com.elletor.common.utils.launcher.api

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat

interface Launcher<I, O> {
	val launcher: ActivityResultLauncher<I>

	fun launch(
		input: I,
		callback: ActivityResultCallback<O>
	)

	fun launch(
		input: I,
		options: ActivityOptionsCompat? = null,
		callback: ActivityResultCallback<O>
	)
}
