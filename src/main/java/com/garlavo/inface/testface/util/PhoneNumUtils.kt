/*
 * Checks login passwords and masks phone numbers for display.
 */
package com.garlavo.inface.testface.util

object PhoneNumUtils {
    /**
     * 6-16 characters without spaces, using at least two of the three kinds digits, letters and
     * symbols: "abc123" passes, "123456" and "abcdef" do not.
     */
    private val PASS_REGEX = Regex("^(?![0-9]+$)(?![a-zA-Z]+$)(?![^0-9a-zA-Z]+$)\\S{6,16}$")

    /**
     * A null password fails. "密码密码12" passes, because the non-Latin characters count as symbols
     * alongside the digits.
     */
    fun validatePhonePass(pass: String?): Boolean = pass != null && PASS_REGEX.matches(pass)

    /**
     * Masks the middle four digits: "13812345678" shows as "138****5678". Text shorter than 7
     * characters is returned unchanged.
     */
    fun hidePhoneNo(phone: String?): String {
        if (phone == null) return ""
        if (phone.length < 7) return phone
        // The first three characters are kept, four are replaced and the rest from index 7 on are
        // kept, so "12345678" becomes "123****8".
        return phone.substring(0, 3) + "****" + phone.substring(7)
    }
}
