package com.garlavo.inface.testface

import android.os.Looper
import com.garlavo.inface.testface.activity.SplashActivity
import com.garlavo.inface.testface.widget.SplashDialogFragment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun firstLaunchShowsAgreement() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.fragments.firstOrNull { it is SplashDialogFragment })
    }
}
