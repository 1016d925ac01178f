/*
 * Holds id, img, nick_name and platform, with a hand-written text form.
 */
package com.garlavo.inface.testface.entity

data class ThirdAuthResponseBean(val id: Int,
                                 val img: String,
                                 val nick_name: String,
                                 val platform: String) {

    /**
     * Wraps each of the three string fields in single quotes.
     */
    override fun toString(): String {
        return "ThirdAuthResponseBean(id=$id, img='$img', nick_name='$nick_name', platform='$platform')"
    }
}
