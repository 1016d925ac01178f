/*
 * Groups a list of command strings with three Int values (gear, model, time), each paired with a
 * message string, into one immutable value compared by content.
 */
package com.garlavo.inface.testface.entity

data class DataContent(
    val cmds: List<String>,
    val desc: String,
    val gear: Int,
    val gear_msg: String,
    val introduce: String,
    val link: String,
    val model: Int,
    val model_msg: String,
    val nursing_time: String,
    val step_id: Int,
    val time: Int,
    val time_msg: String,
    val title: String
)
