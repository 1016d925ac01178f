package com.garlavo.inface.testface.base

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseRepository {

    /**
     * 执行网络请求
     */
    suspend fun <T> executeRequest(block: suspend () -> BaseData<T>): BaseData<T> {
        return block().apply {
            // Only code 0 counts as success.
            state = if (code == 0) State.Success else State.Error
        }
    }

    /**
     * 执行图片上传
     */
    suspend fun <T> executeUpImgRequest(block: suspend () -> Observable<BaseData<T>>): BaseData<T> {
        // blockingFirst blocks until the first item arrives (an empty source throws), so it waits
        // on an IO thread, not on the caller's main thread.
        return withContext(Dispatchers.IO) { block().blockingFirst() }.apply {
            state = if (code == 0) State.Success else State.Error
        }
    }
}
