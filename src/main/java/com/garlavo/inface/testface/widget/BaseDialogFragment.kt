/*
 * Base for the app's dialog fragments. show adds the fragment through a transaction that tolerates
 * state loss and is keyed by tag. onDismiss forwards to an optional listener. RxJava disposables
 * registered by subclasses are disposed in onDestroy. The no-tag show uses the class's simple
 * name, so a second dialog of the same class is not added while one is present.
 */
package com.garlavo.inface.testface.widget

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.reflect.Field

open class BaseDialogFragment : DialogFragment() {

    private val pageName: String by lazy { javaClass.simpleName }
    /**
     * After dispose in onDestroy, any later add disposes the new Disposable at once instead of
     * keeping it.
     */
    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Sets DialogFragment's private shown flags field by field, since show() here does not call
     * super. Any reflection failure is printed and the add still runs.
     */
    private fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        try {
            val dismissed: Field =
                DialogFragment::class.java.getDeclaredField("mDismissed")
            val shownByMe: Field =
                DialogFragment::class.java.getDeclaredField("mShownByMe")
            dismissed.isAccessible = true
            shownByMe.isAccessible = true
            dismissed[this] = false
            shownByMe[this] = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Pending adds run first, so a showing not yet added is found by its tag too.
        manager.executePendingTransactions()
        val fragment = manager.findFragmentByTag(tag)

        // An existing fragment with the same tag means nothing is added; commitAllowingStateLoss
        // lets the add go through after the host has saved its state.
        if (fragment == null) {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }

    fun show(manager: FragmentManager) {
        show(manager, pageName)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        showAllowingStateLoss(manager, tag)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after DialogFragment's own dismissal handling.
        onDismissListener?.onDismiss(dialog)

    }

    private var onDismissListener: DialogInterface.OnDismissListener? = null
    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener) {
        this.onDismissListener = onDismissListener
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
