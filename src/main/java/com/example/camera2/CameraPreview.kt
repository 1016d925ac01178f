package com.example.camera2

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * Camera2 预览画面
 */
class CameraPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs)
