/*
 * Mutable data class of integer switch flags with edition, channel and timestamp strings; defaults
 * on every property give it a no-argument constructor, and Serializable lets instances pass
 * through Java serialization.
 */
package com.elletor.common.bean

import java.io.Serializable

data class EditionSwitchBean(
    var adSwitch: Int = 0,
    var aiSwitch: Int = 0,
    var channel: String = "",
    var communitySwitch: Int = 0,
    var createdTime: String = "",
    var challengeSwitch: Int = 0,
    var danceSwitch: Int = 0,
    var edition: String = "",
    var funSwitch: Int = 0,
    var gameSwitch: Int = 0,
    var id: Int = 0,
    var lastUpdatedTime: String = "",
    var ticketSwitch: Int = 0
) :Serializable
