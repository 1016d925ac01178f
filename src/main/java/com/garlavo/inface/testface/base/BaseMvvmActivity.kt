/*
 * Adds a ViewModel and status views on top of BaseActivity. After the layout and initViews,
 * onCreate registers the error and loading observers and only then calls init, so subclass
 * observers come after them.
 */
package com.garlavo.inface.testface.base

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.garlavo.inface.testface.widget.IStatusView
import com.garlavo.inface.testface.widget.LoadingDialog
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmActivity<VM : BaseViewModel> : BaseActivity(), IStatusView {

    /**
     * Built on first use; !! throws when getViewModel finds no type argument.
     */
    protected val mViewModel: VM by lazy { getViewModel()!! }

    private val mLoadingDialog: LoadingDialog by lazy { LoadingDialog(this, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEvent()
        init()
    }

    /**
     * 根据类上的泛型创建ViewModel
     */
    protected open fun getViewModel(): VM? {
        val type = javaClass.genericSuperclass
        return if (type is ParameterizedType) {
            // Uses the first type argument of the direct superclass, so the subclass must extend
            // this class directly with a concrete ViewModel type.
            ViewModelProvider(this)[type.actualTypeArguments[0] as Class<VM>]
        } else {
            null
        }
    }

    /**
     * 初始化数据
     */
    abstract fun init()

    /**
     * 订阅ViewModel事件
     */
    open fun registerEvent() {
        mViewModel.errorLiveData.observe(this) {
            showErrorView(it)
        }
        mViewModel.loadingLiveData.observe(this) {
            showLoadingView(it)
        }
    }

    override fun showMainView() {
    }

    override fun showEmptyView() {
    }

    /**
     * 提示请求失败的信息
     */
    override fun showErrorView(errMsg: String) {
        // An empty message shows nothing.
        if (!TextUtils.isEmpty(errMsg)) toast(errMsg)
    }

    override fun showLoadingView(isShow: Boolean) {
        if (isShow) {
            mLoadingDialog.showDialog()
        } else {
            mLoadingDialog.dismissDialog()
        }
    }
}
