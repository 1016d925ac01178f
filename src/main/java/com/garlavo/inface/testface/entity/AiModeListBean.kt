/*
 * Holds one titled list of DataContent items with count, end message and npid.
 */
package com.garlavo.inface.testface.entity

data class AiModeListBean(
    val content: List<DataContent>,//列表合集
    val count: Int,
    val end_msg: EndMsg,
    val npid: Int,
    val title: String
)
