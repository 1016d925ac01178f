/*
 * Connects to a Wi-Fi network from an SSID, a password and a security type. A caller first builds
 * a WifiConfiguration with CreateWifiInfo, then hands it to addNetwork, which saves it and
 * switches to it. One process-wide instance, bound to the application context, keeps the
 * WifiManager. CreateWifiInfo also removes any saved network with the same SSID before building
 * the new one.
 */
package com.garlavo.inface.testface.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import com.garlavo.inface.testface.MyApplication

/**
 * Joins a Wi-Fi network by SSID and password through WifiManager's configured-network API. That
 * API is deprecated and, from Android 10 on, only works for apps targeting an older SDK.
 */
@Suppress("DEPRECATION")
class WifiAdmin private constructor(context: Context) {

    private val wifiManager: WifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    companion object {
        @Volatile
        private var instance: WifiAdmin? = null

        fun getInstance(): WifiAdmin = instance ?: synchronized(this) {
            instance ?: WifiAdmin(MyApplication.getApplication()).also { instance = it }
        }
    }

    /**
     * One of the WifiManager.WIFI_STATE_* values: 0 disabling, 1 disabled, 2 enabling, 3 enabled,
     * 4 unknown.
     */
    fun checkState(): Int = wifiManager.wifiState

    /**
     * Builds a configuration for ssid. type 1 is an open network (password ignored), 2 WEP, 3
     * WPA/WPA2-PSK. A network already saved under this SSID is removed first, so the new
     * settings replace it.
     */
    fun CreateWifiInfo(ssid: String, password: String, type: Int): WifiConfiguration {
        val config = WifiConfiguration()
        // The bit sets are cleared so that only the bits set below, for the chosen type, take
        // effect.
        config.allowedAuthAlgorithms.clear()
        config.allowedGroupCiphers.clear()
        config.allowedKeyManagement.clear()
        config.allowedPairwiseCiphers.clear()
        config.allowedProtocols.clear()
        // The framework expects a plain-text SSID in double quotes, so "MyNet" is stored as
        // "\"MyNet\"".
        config.SSID = "\"" + ssid + "\""
        // Removing the saved entry first keeps addNetwork from leaving two configurations with the
        // same SSID.
        isExists(ssid)?.let { wifiManager.removeNetwork(it.networkId) }
        // A type other than 1, 2 or 3 leaves only the SSID set, with every security bit set
        // cleared.
        when (type) {
            1 -> {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            }
            2 -> {
                config.hiddenSSID = true
                // The quotes mark the WEP key as ASCII text rather than a hex string.
                config.wepKeys[0] = "\"" + password + "\""
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                config.wepTxKeyIndex = 0
            }
            3 -> {
                // In quotes, the pre-shared key is read as a passphrase, not as a 64-digit hex
                // key.
                config.preSharedKey = "\"" + password + "\""
                config.hiddenSSID = true
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                config.status = WifiConfiguration.Status.ENABLED
            }
        }
        return config
    }

    /**
     * Saves the configuration and connects to it, dropping the current network. Returns false
     * when the system refuses either step.
     */
    fun addNetwork(config: WifiConfiguration): Boolean {
        val netId = wifiManager.addNetwork(config)
        // WifiManager.addNetwork returns -1 when the configuration is rejected.
        if (netId == -1) return false
        // Passing true to enableNetwork disables the other saved networks, so the device moves to
        // this one.
        return wifiManager.enableNetwork(netId, true)
    }

    /**
     * configuredNetworks can be null, for example when permission is lacking; then no match is
     * found and nothing is removed. The comparison uses the quoted form, because saved SSIDs are
     * kept quoted.
     */
    @SuppressLint("MissingPermission")
    private fun isExists(ssid: String): WifiConfiguration? =
        wifiManager.configuredNetworks?.firstOrNull { it.SSID == "\"" + ssid + "\"" }
}
