/*
 * Lists the files in the DCIM/Videos folder under PathConfig's root, newest first, in a
 * three-column grid, or shows the empty-state view when there are none. setFragmentView must run
 * before initViews, because binding is lateinit and initViews reads it.
 */
package com.garlavo.inface.testface.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.adapter.VeoPagerAdapter
import com.garlavo.inface.testface.base.BaseMvvmFragment
import com.garlavo.inface.testface.databinding.FragmentVideoBinding
import com.garlavo.inface.testface.util.PathConfig
import com.garlavo.inface.testface.viewmodel.UserViewModel
import java.io.File

/**
 * 设备录制的视频列表（DCIM/Videos）
 */
class VideoFragment : BaseMvvmFragment<UserViewModel>() {
    private lateinit var binding: FragmentVideoBinding

    override fun setFragmentView(): View {
        binding = FragmentVideoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(view: View) {
        val dir = File(PathConfig.getRootPath() + "/DCIM/Videos/")
        // listFiles returns null when the folder is missing or unreadable; orEmpty turns that into
        // an empty list, so the empty-state view shows instead of a crash. Subfolders are skipped.
        val videos = dir.listFiles { file -> file.isFile }.orEmpty()
            .sortedByDescending { it.lastModified() }.map { it.absolutePath }
        binding.llNovideo.visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE
        binding.gridVideo.visibility = if (videos.isEmpty()) View.GONE else View.VISIBLE
        binding.gridVideo.layoutManager = GridLayoutManager(context, 3)
        binding.gridVideo.adapter =
            VeoPagerAdapter(context, R.layout.item_album, videos.toMutableList(), dir.absolutePath)
    }

    companion object {
        @JvmStatic
        fun newInstance(): VideoFragment = VideoFragment()
    }
}
