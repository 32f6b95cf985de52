package com.lanrotro.indexmodule.core.classification

/**
 * [ClassificationAPI] 分类API
 *
 */
object ClassificationAPI {
    /**
     * 标签(POST)
     */
    const val LABEL = "/?s=V1.Home.Label"
}
