/*
 * Shows a grouped report history in which each PageReport becomes a year header, a month header or
 * a report row depending on its type, and one footer row follows all the data. getItemViewType
 * maps each position to one of four view type codes, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it from the same position. Report clicks are passed out
 * through the callback set with setonClickItemCallback.
 */
package com.garlavo.inface.testface.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.entity.PageReport
import com.garlavo.inface.testface.util.DateUtil

class RecordAdapter(
    var context: Context,
    var data: MutableList<PageReport>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setonClickItemCallback is called, and clicks made before then are ignored.
     */
    private var onClickItemCallback: OnClickItemCallback? = null
    /**
     * Year and month headers share one layout and holder class, and any code other than 100, 200
     * or 300 becomes the footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            100 -> {
                //年
                HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.disreport_item, parent, false))
            }
            200 -> {
                //月
                HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.disreport_item, parent, false))
            }
            300 -> {
                //报告
                ReportViewHolder(LayoutInflater.from(context).inflate(R.layout.disrount_item_two, parent, false))
            }
            else -> {
                //底部
                FootViewHolder(LayoutInflater.from(context).inflate(R.layout.course_footview, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // A year equal to DateUtil.getNowYear() hides its label, so the current year shows no
            // heading. The other branch sets both the visibility and the text because the holder
            // may be recycled.
            100 -> {
                //年
                if (data[position].create_time == DateUtil.getNowYear()) {
                    (holder as HeaderViewHolder).tv_month.visibility = View.GONE
                } else {
                    (holder as HeaderViewHolder).tv_month.visibility = View.VISIBLE
                    holder.tv_month.text = data[position].create_time
                }
            }
            200 -> {
                //月
                (holder as HeaderViewHolder).tv_month.text = data[position].create_time+"月"
            }
            300 -> {
                //报告
                (holder as ReportViewHolder).createtime.text = data[position].create_time.substring(0, 11)
                // The click reads data at the position captured when the row was bound.
                holder.item.setOnClickListener {
                    onClickItemCallback?.onCilckCallback(data[position].rid)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        //数据源+底部加载布局
        return data.size + 1
    }

    /**
     * The footer check comes first because the footer's position equals data.size and would be out
     * of range for data. For example, with three items itemCount is 4, position 3 returns 400, and
     * positions 0 to 2 are mapped by type, where anything other than "year" or "month" counts as a
     * report.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            400
        } else if (data[position].type == "year") {
            100
        } else if (data[position].type == "month") {
            200
        } else {
            300
        }
    }


    class HeaderViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
       var tv_month = itemview.findViewById<TextView>(R.id.tv_month)!!
    }

    class ReportViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
       var createtime = itemview.findViewById<TextView>(R.id.tv_create_time)!!
        var item = itemview.findViewById<LinearLayoutCompat>(R.id.item)!!
    }

    class FootViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview)

    interface OnClickItemCallback {
        fun onCilckCallback(rid: String)
    }

    fun setonClickItemCallback(callback: OnClickItemCallback) {
        onClickItemCallback = callback
    }


}
