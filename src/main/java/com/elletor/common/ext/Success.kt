/*
 * Wraps a value as the Success subtype of BooleanExt and exposes it as data.
 */
package com.elletor.common.ext

class Success<T>(val data: T) : BooleanExt<T>()
