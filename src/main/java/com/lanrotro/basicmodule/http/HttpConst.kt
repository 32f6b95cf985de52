/*
 * Holds the host and path prefixes for requests, and rewrites a request URL's scheme, host and
 * port when a system property names a replacement server.
 */
package com.lanrotro.basicmodule.http

import okhttp3.HttpUrl

object HttpConst {
    private const val HOST_URL = "https://api.sample.example"
    private const val AD_HOST_URL = "https://ads.sample.example"

    const val BASE_HEAD = "/?s=V1."
    const val BASE_HEAD_V2 = "/?s=V2."
    const val BASE_URL = HOST_URL

    /**
     * 设置 app.api.host（接口）与 app.ad.host（AdService 的广告统计地址），如 http://127.0.0.1:8080，
     * 把发往这两台主机的请求改发到那里（本机的替代服务器）；没有设置时照旧发往代码给的主机
     */
    fun route(url: HttpUrl): HttpUrl {
        val to = when (url.host()) {
            HttpUrl.get(HOST_URL).host() -> System.getProperty("app.api.host")
            "ad.adhost.example" -> System.getProperty("app.ad.host")
            else -> null
        } ?: return url
        val host = HttpUrl.get(to)
        return url.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build()
    }
}
