/*
 * Declares an empty singleton object that has no members at all.
 */
package com.elletor.common.ext

object Ktx
