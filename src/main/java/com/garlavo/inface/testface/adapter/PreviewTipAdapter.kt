/*
 * Binds each string of the list into the tv_tip view; the layout given to the constructor must
 * contain that id.
 */
package com.garlavo.inface.testface.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlavo.inface.testface.R

/**
 * Preparation tips before a course, one line of text per item.
 */
class PreviewTipAdapter(layoutResId: Int, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_tip, item)
    }
}
