/*
 * Wraps a LastReport; is_found and user_info are var, so they can be reassigned after
 * construction.
 */
package com.garlavo.inface.testface.entity

data class LastReportBean(
    val `data`: LastReport,
    var is_found: Boolean,
    var user_info: UserInfo
)
