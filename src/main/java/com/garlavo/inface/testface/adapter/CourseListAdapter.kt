/*
 * Binds each PageCourse into a row that shows its title, its time_long followed by a minutes
 * suffix, and its cover image, which Glide loads into ig_pic.
 */
package com.garlavo.inface.testface.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.entity.PageCourse

class CourseListAdapter(layoutResId: Int, data: MutableList<PageCourse>?) :
    BaseQuickAdapter<PageCourse, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: PageCourse) {
        holder.setText(R.id.tv_course_title, item.title)
        holder.setText(R.id.tv_course_time, item.time_long.toString() + "分钟")
        val ig: ImageView = holder.getView(R.id.ig_pic)
        // One default course image covers both loading and failure, so a recycled row shows that
        // default rather than the previous cover until the new one arrives.
        Glide.with(context).load(item.cover_img)
            .placeholder(R.mipmap.ic_default_course) //图片加载出来前，显示的图片
            .error(R.mipmap.ic_default_course) //图片加载失败后，显示的图片
            .into(ig)
    }
}
