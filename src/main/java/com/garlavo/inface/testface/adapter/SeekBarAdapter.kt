/*
 * Draws one progress bar for each CourseContent. Played items show full, the one item whose
 * position was last given to setProgress shows the stored progress, and all other items show zero.
 */
package com.garlavo.inface.testface.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.entity.CourseContent

class SeekBarAdapter(layoutResId: Int, data: MutableList<CourseContent>?) :
    BaseQuickAdapter<CourseContent, BaseViewHolder>(layoutResId, data) {
    private var pos: Int = -1
    private var progress: Int = 0
    private var max: Int = 0

    override fun convert(holder: BaseViewHolder, item: CourseContent) {
        val seekbar = holder.getView<ProgressBar>(R.id.seekbar)
        // Item time is multiplied by 1000, so a time of 30 gives a max of 30000, and progress must
        // be given in the same unit.
        seekbar.max = item.time * 1000
        if (item.isplay) {
            seekbar.progress = seekbar.max
        } else {
            if (pos == getItemPosition(item)) {
                seekbar.progress = progress
            } else {
                seekbar.progress = 0
            }
        }
    }

    /**
     * Every call redraws the whole list, and a pos of -1, the starting value, matches no item.
     */
    fun setProgress(pos: Int, progress: Int, max: Int) {
        this.pos = pos
        this.progress = progress
        this.max = max
        notifyDataSetChanged()
    }

}
