package com.sw.textvideo.core.score.bean

/**
 * A tab of the points records: its name, and status true for points spent, false for points had.
 */
class ScoreRecordTypeBean(val name: String, val status: Boolean)
