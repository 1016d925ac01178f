/*
 * Fixes the creation order for its subclasses: onCreate calls setContentView, then initViews, so
 * views exist before they are wired. It also gives a no-op click handler and a short toast.
 */
package com.garlavo.inface.testface.base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView()
        initViews()
    }

    /**
     * 设置Activity视图内容布局
     */
    abstract fun setContentView()

    /**
     * 初始化Views
     */
    open fun initViews() {
    }

    override fun onClick(v: View) {
    }

    fun toast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
