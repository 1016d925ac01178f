/*
 * A page of PageReport entries plus a total held independently of the list.
 */
package com.garlavo.inface.testface.entity

data class PageReportBean(
    val `data`: List<PageReport>,
    val total: Int
)
