/*
 * Shows a vertical list of DataContent items with a back control, which closes the screen, and a
 * start control, which shows a toast. setContentView must run before init because init reads the
 * binding that setContentView assigns.
 */
package com.garlavo.inface.testface.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.adapter.AiModeListAdapter
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityAiModeBinding
import com.garlavo.inface.testface.entity.DataContent
import com.garlavo.inface.testface.viewmodel.UserViewModel

class AiModeActivity : BaseMvvmActivity<UserViewModel>() {
    private lateinit var binding: ActivityAiModeBinding
    private lateinit var datas: MutableList<DataContent>
    override fun setContentView() {
        binding = ActivityAiModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        // The list is created empty and handed to the adapter at once, so the recycler starts with
        // no rows.
        datas = ArrayList()
        binding.ivBack.setOnClickListener(this)
        binding.tvStartSkin.setOnClickListener(this)
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recycler.layoutManager = manager
        val adapter = AiModeListAdapter(R.layout.item_aimodelist, datas)
        binding.recycler.adapter = adapter
        initdata()
    }

    /**
     * This handler receives clicks from ivBack and tvStartSkin, which are registered in init. A
     * click whose id matches neither branch does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                this.finish()
            }

            R.id.tv_start_skin -> {
                toast("开始护理")
            }
        }
    }

    private fun initdata() {

    }


}
