/*
 * Bundles cid, a CourseContent list, self_number and the string sid as immutable values.
 */
package com.garlavo.inface.testface.entity

data class StartCourseBean (val cid:Int,
                            val content:List<CourseContent>,
                            val self_number:Int,
                            val sid:String)
