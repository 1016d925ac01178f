/*
 * A base ViewModel that runs suspend network calls in viewModelScope and reports each outcome
 * through one-shot LiveData channels. Every launch method first checks connectivity, then
 * optionally raises the loading flag, runs startRequest, and inspects the returned BaseData. On
 * success it posts the result to the caller's LiveData; on a server error it passes the message to
 * an error callback and to a channel. HttpException messages are recovered from the JSON error
 * body by getThrowable. The four launchers differ mainly in which channel gets the default and
 * server error messages, and in how success is detected.
 */
package com.garlavo.inface.testface.base

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.garlavo.inface.testface.util.NetworkUtil
import com.garlavo.inface.testface.util.log
import com.garlavo.inface.testface.widget.SingleLiveData
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import retrofit2.HttpException

//基类ViewModel
abstract class BaseViewModel(): ViewModel() {
    /**
     * Set true by loadStart and false by loadFinish in the finally block, so every request started
     * with showLoading clears the flag even when it throws.
     */
    val loadingLiveData = SingleLiveData<Boolean>()
    val errorLiveData = SingleLiveData<String>()
    val netErrorLiveData = SingleLiveData<String>()
    val statusErrorLiveData = SingleLiveData<String>()
    val skinErrorLiveData = SingleLiveData<String>()
    /**
     * Posted true on every success from all four launchers, even when userData is null, so it can
     * act as a generic "request done" signal.
     */
    val normalLiveData = SingleLiveData<Boolean>()
    val courseErrorLiveData = SingleLiveData<String>()

    /**
     * 统一网络请求 处理code异常
     * @param startRequest [@kotlin.SuspendFunction] 请求方法
     */
    fun <T> launchRequest(
        showLoading: Boolean = true,
        userData: MutableLiveData<T>? = null,
        error: suspend (String) -> Unit = {
            //错误信息返回 默认提示
            errorLiveData.postValue(it)
        },
        startRequest: suspend () -> BaseData<T>
    ){
        //是否有网
        if (!NetworkUtil.isNetworkConnected()) {
            // With no connection, no coroutine starts and the error callback is not called; only
            // the default channel and netErrorLiveData get the message. A custom error lambda
            // therefore never sees this case.
            errorLiveData.postValue("网络未连接")
            netErrorLiveData.postValue("网络未连接")
            return
        }
        //是否展示加载框
        if (showLoading) loadStart()
        //协程
        viewModelScope.launch {
            try {
                val result = startRequest()
                when (result.state) {
                    State.Success -> {
                        normalLiveData.postValue(true)
                        // postValue hands the value to the main thread later, so observers receive
                        // it after this coroutine has moved on.
                        userData?.let { userData.postValue(result.result) }
                    }
                    State.Error -> {
                        // A failed result with a null msg posts nothing and skips the callback, so
                        // that failure reaches no observer.
                        result.msg?.let {
                            //返回服务器错误信息
                            netErrorLiveData.postValue(it)
                            error(it)
                        }
                    }
                    // A Catch result posts nothing; only the loading flag is cleared by finally.
                    State.Catch -> {
                        //不处理
                    }
                }
            } catch (e: UnknownHostException) {
                //无网络 或域名无法解析
                netErrorLiveData.postValue("当前网络不支持页面访问")
                error("当前网络不支持页面访问")
            } catch (e: HttpException) {
                //404，403，401，500等
                var str = getThrowable(e) ?: ""
                log("str====" + str)
                error(str)
            } catch (e: Exception) {
                //其他错误
                netErrorLiveData.postValue(e.message?:"")
                error(e.message?:"")
            } finally {
                if (showLoading) loadFinish()
            }
        }
    }

    /**
     * 统一网络请求 处理code异常
     * @param startRequest [@kotlin.SuspendFunction] 请求方法
     */
    fun <T> launchStatusRequest(
        showLoading: Boolean = false, userData: MutableLiveData<T>? = null,
        error: suspend (String) -> Unit = {
            //错误信息返回 默认提示
            statusErrorLiveData.postValue(it)
        },
        startRequest: suspend () -> BaseData<T>
    ){
        //是否有网
        if (!NetworkUtil.isNetworkConnected()) {
            statusErrorLiveData.postValue("网络未连接")
            netErrorLiveData.postValue("网络未连接")
            return
        }
        //是否展示加载框
        if (showLoading) loadStart()
        //协程
        viewModelScope.launch {
            try {
                val result = startRequest()
                when (result.state) {
                    State.Success -> {
                        normalLiveData.postValue(true)
                        userData?.let { userData.postValue(result.result) }
                    }
                    State.Error -> {
                        result.msg?.let {
                            //返回服务器错误信息
                            statusErrorLiveData.postValue(it)
                            error(it)
                        }
                    }
                    State.Catch -> {
                        //不处理
                    }
                }
            } catch (e: UnknownHostException) {
                //无网络 或域名无法解析
                netErrorLiveData.postValue("当前网络不支持页面访问")
                error("当前网络不支持页面访问")
            } catch (e: HttpException) {
                //404，403，401，500等
                var str = getThrowable(e) ?: ""
                log("str====" + str)
                error(str)
            } catch (e: Exception) {
                //其他错误
                netErrorLiveData.postValue(e.message?:"")
                error(e.message?:"")
            } finally {
                if (showLoading) loadFinish()
            }
        }
    }

    /**
     * 统一网络请求 处理code异常
     * @param startRequest [@kotlin.SuspendFunction] 请求方法
     */
    fun <T> launchSkinDetectionRequest(
        showLoading: Boolean = false, userData: MutableLiveData<T>? = null,
        error: suspend (String) -> Unit = {
            //错误信息返回 默认提示
            skinErrorLiveData.postValue(it)
        },
        startRequest: suspend () -> BaseData<T>
    ){
        //是否有网
        if (!NetworkUtil.isNetworkConnected()) {
            // Same flow again, with skinErrorLiveData as the target for offline and server-error
            // messages and for the default callback.
            skinErrorLiveData.postValue("网络未连接")
            netErrorLiveData.postValue("网络未连接")
            return
        }
        //是否展示加载框
        if (showLoading) loadStart()
        //协程
        viewModelScope.launch {
            try {
                val result = startRequest()
                when (result.state) {
                    State.Success -> {
                        normalLiveData.postValue(true)
                        userData?.let { userData.postValue(result.result) }
                    }
                    State.Error -> {
                        result.msg?.let {
                            //返回服务器错误信息
                            skinErrorLiveData.postValue(it)
                            error(it)
                        }
                    }
                    State.Catch -> {
                       //不处理
                    }
                }
            } catch (e: UnknownHostException) {
                //无网络 或域名无法解析
                netErrorLiveData.postValue("当前网络不支持页面访问")
                error("当前网络不支持页面访问")
            } catch (e: HttpException) {
                //404，403，401，500等
                var str = getThrowable(e) ?: ""
                log("str====" + str)
                error(str)
            } catch (e: Exception) {
                //其他错误
                netErrorLiveData.postValue(e.message?:"")
                error(e.message?:"")
            } finally {
                if (showLoading) loadFinish()
            }
        }
    }


    /**
     * Success is judged by the numeric code rather than by state: only code 0 counts as success.
     * For example, code 1 with msg "x" posts "x" to netErrorLiveData and calls error("x"); any
     * non-zero code with a null msg is silent.
     */
    fun <T> launchUpImgRequest(
        showLoading: Boolean = true, userData: MutableLiveData<T>? = null,
        error: suspend (String) -> Unit = {
            //错误信息返回 默认提示
            errorLiveData.postValue(it)
        },
        startRequest: suspend () -> BaseData<T>
    ) {
        //是否有网
        if (!NetworkUtil.isNetworkConnected()) {
            errorLiveData.postValue("网络未连接")
            netErrorLiveData.postValue("网络未连接")
            return
        }
        //是否展示加载框
        if (showLoading) loadStart()
        //协程
        viewModelScope.launch {
            try {
                val result = startRequest()
                when (result.code) {
                    0 -> {
                        normalLiveData.postValue(true)
                        userData?.let { userData.postValue(result.result) }
                    }
                    else -> {
                        result.msg?.let {
                            //返回服务器错误信息
                            netErrorLiveData.postValue(it)
                            error(it)
                        }
                    }
                }
            } catch (e: UnknownHostException) {
                //无网络 或域名无法解析
                netErrorLiveData.postValue("当前网络不支持页面访问")
                error("当前网络不支持页面访问")
            } catch (e: HttpException) {
                //404，403，401，500等
                var str = getThrowable(e) ?: ""
                log("str====" + str)
                error(str)
            } catch (e: Exception) {
                //其他错误
                error(e.message?:"")
                netErrorLiveData.postValue(e.message?:"")
            } finally {
                if (showLoading) loadFinish()
            }
        }
    }

    /**
     * Called synchronously before the coroutine is launched, so the loading flag is queued before
     * any result can be.
     */
    private fun loadStart(){
        loadingLiveData.postValue(true)
    }

    private fun loadFinish(){
        loadingLiveData.postValue(false)
    }

    /**
     * Empty hook that subclasses can override to read arguments from a Bundle.
     */
    open fun init(arguments: Bundle?) {

    }

    /**
     * Returns the msg field of the error body parsed as BaseError. It returns "" when there is no
     * response or body, when the body is empty or unreadable, or when parsing throws. Callers turn
     * a null result into "".
     */
    open fun getThrowable(e: Throwable): String? {
        var throwString: String ?= ""
        if (e is HttpException){
            if (e.response() == null || e.response()?.errorBody() == null){
                log("errorBody is null")
            }else{
                val errorBody = e.response()?.errorBody()
                val errorJson: String? = try {
                    // OkHttp's ResponseBody.string() consumes the body, so it can be read only
                    // once; a second call here or in an override would not see the same content.
                    errorBody?.string()
                } catch (e: IOException) {
                    log("ioe===" + e)
                    ""
                }
                // TextUtils.isEmpty is true for both null and "", so a body that failed to read
                // (caught IOException yields "") also ends in the "errorBody is null" log.
                if (!TextUtils.isEmpty(errorJson)){
                    try {
                        // Any malformed JSON is caught below and leaves throwString as "".
                        throwString = Gson().fromJson(errorJson, BaseError::class.java).msg
                    } catch (e: Exception) {
                        log("throwString=" + e)
                    }
                }else{
                    log("errorBody is null")
                }
            }
        }
        return throwString
    }

}
