/*
 * Base fragment whose onCreateView returns the view built by the subclass's setFragmentView,
 * without using the inflater, container or saved state.
 */
package com.garlavo.inface.testface.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return setFragmentView()
    }

    fun getLayoutId(): Int = 0

    /**
     * 设置Fragment视图内容布局
     */
    abstract fun setFragmentView(): View
}
