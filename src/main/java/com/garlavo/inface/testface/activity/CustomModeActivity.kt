/*
 * Shows the activity_custom_mode layout as a plain AppCompatActivity, without the view-model base,
 * click handling or analytics calls.
 */
package com.garlavo.inface.testface.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garlavo.inface.testface.R

//自定义控制模式
class CustomModeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_mode)

    }
}
