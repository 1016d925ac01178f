package com.garlavo.inface.testface.base

//检测结果
enum class State{
    /**
     * Only two outcomes exist, so every check ends as success or error.
     */
    Success,

    Error
}
