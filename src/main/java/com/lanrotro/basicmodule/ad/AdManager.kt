package com.lanrotro.basicmodule.ad

import com.lanrotro.basicmodule.entity.AdBean

object AdManager {

    /*来源 1广点通2字节*/
    const val AD_SOURCE_GDT_BYTE = 1 //广点
    const val AD_SOURCE_BYTE_GDT = 2 //字节广点

    const val AD_SOURCE_BYTE_SERVER = 7 //字节

    /*广告位置 1开屏 2激励视频*/
    const val AD_POS_1_SPLASH = 1 //开屏
    const val AD_POS_2_REWARD = 2 //激励视频

    const val AD_POS_11_INSERT = 11 //插屏 例如主页开屏 4秒插屏广告
    const val AD_POS_12_INSERT = 12 //插屏 例如详情 4秒插屏广告

    //广告开关缓存
    var mAdList: ArrayList<AdBean> = arrayListOf()

    /*广告遮罩开关*/
    var adMaskSwitch = true

    // 以第一个匹配的广告位为准
    fun isShow(asPos: Int): Boolean {
        // An unknown position or an empty list means hidden. Any show value other than 1 also
        // hides.
        mAdList.forEach {
            if (it.number == asPos) {
                return it.show == 1
            }
        }
        return false
    }

    fun showSource(asPos: Int): Int {
        mAdList.forEach {
            if (it.number == asPos) {
                return it.source
            }
        }
        // -1 marks a position absent from mAdList. It matches none of the source constants.
        return -1
    }

}
