package com.lanrotro.basicmodule.http

object HttpConst {
    private const val HOST_URL = "https://api.sample.example"
    private const val AD_HOST_URL = "https://ads.sample.example"

    /**
     * Prefixes put the API version into the s query parameter, as in /?s=V1.
     */
    const val BASE_HEAD = "/?s=V1."
    const val BASE_HEAD_V2 = "/?s=V2."
    const val BASE_URL = HOST_URL

}
