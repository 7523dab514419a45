package com.elletor.common.ext

/**
 * Result of a Boolean chain; a true result carries its data in [Success].
 */
sealed class BooleanExt<T>
