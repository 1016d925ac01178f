/*
 * Binds DataContent entries into timeline rows that show a title and description, and marks the
 * final row differently from all the others.
 */
package com.garlavo.inface.testface.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.entity.DataContent

class AiModeListAdapter(layoutResId: Int, data: MutableList<DataContent>?) :
    BaseQuickAdapter<DataContent, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: DataContent) {
        val view = holder.getView<ImageView>(R.id.ig_title)
        val line = holder.getView<ImageView>(R.id.ig_line)
        holder.setText(R.id.tv_title_time, item.title)
        holder.setText(R.id.tv_desc, item.desc)
        // Compares against the adapter's current data size. The last row gets the end icon with
        // its connector line hidden, and every other row shows the line and the regular icon. Both
        // branches set the icon and the line because rows are recycled.
        if (holder.adapterPosition == data.size - 1) {
            line.visibility = View.GONE
            view.setImageResource(R.mipmap.ic_endtip)
        } else {
            line.visibility = View.VISIBLE
            view.setImageResource(R.mipmap.ic_aitipone)
        }
    }
}
