/*
 * Carries an immutable year and month pair, marked Serializable so it can pass through Java
 * serialization.
 */
package com.elletor.common.bean

import java.io.Serializable

data class TitleBean(val year: Int, val month: Int) : Serializable
