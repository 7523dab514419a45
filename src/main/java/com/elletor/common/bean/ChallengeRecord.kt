/*
 * Pairs a time string with its record items; both default to empty.
 */
package com.elletor.common.bean

data class ChallengeRecord(
        var time: String = "",
        var list: List<ChallengeRecordItem> = arrayListOf()
)
