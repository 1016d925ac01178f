/*
 * Gives fragments a view model looked up from their generic type argument, then feeds its error
 * and loading LiveData into the status callbacks. onViewCreated creates the loading dialog and
 * view model before initViews and registerEvent, so both can rely on them. Only the loading
 * callback does anything here; the other status hooks stay empty unless overridden.
 */
package com.garlavo.inface.testface.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garlavo.inface.testface.widget.IStatusView
import com.garlavo.inface.testface.widget.LoadingDialog
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmFragment<VM : BaseViewModel> : BaseFragment(), IStatusView {

    protected lateinit var mViewModel: VM

    private lateinit var mLoadingDialog: LoadingDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before registerEvent, since showLoadingView reads this lateinit dialog.
        mLoadingDialog = LoadingDialog(requireContext(), false)
        // Throws when getViewModel gives null, so subclasses that do not type VM in their direct
        // superclass must override getViewModel.
        mViewModel = getViewModel()!!
        mViewModel.init(arguments)
        initViews(view)
        registerEvent()
    }

    /**
     * 根据类上的泛型创建ViewModel
     */
    protected open fun getViewModel(): VM? {
        // 获取类上面的泛型
        val type = javaClass.genericSuperclass
        // genericSuperclass is only the immediate parent, so a subclass of a non-generic subclass
        // lands in the null branch.
        return if (type is ParameterizedType) {
            // 获取第一个泛型类型
            ViewModelProvider(this)[type.actualTypeArguments[0] as Class<VM>]
        } else {
            null
        }
    }

    /**
     * 初始化Views
     */
    abstract fun initViews(view: View)

    /**
     * 订阅ViewModel事件
     */
    open fun registerEvent() {
        // Using viewLifecycleOwner removes these observers when the view is destroyed, so a
        // recreated view does not stack duplicates.
        mViewModel.errorLiveData.observe(viewLifecycleOwner) {
            showErrorView(it)
        }
        mViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            showLoadingView(it)
        }
    }

    /**
     * 展示正常数据页面
     */
    override fun showMainView() {

    }

    /**
     * 展示空数据页面
     */
    override fun showEmptyView() {

    }

    /**
     * 展示数据请求失败页面
     */
    override fun showErrorView(errMsg: String) {

    }

    /**
     * 展示数据请求中加载页面
     */
    override fun showLoadingView(isShow: Boolean) {
        if (isShow) {
            mLoadingDialog.showDialog()
        } else {
            mLoadingDialog.dismissDialog()
        }
    }
}
