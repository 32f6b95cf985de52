package com.lanrotro.advertisement.callback;

import android.view.View;

import java.util.List;

/**
 * 信息流（模板广告）回调。Base and dislike events default to no-ops; the loaded views and dismiss
 * are required. Written in Java so that its users may take the views as List<View> or as
 * MutableList<out View>, as both do.
 */
public abstract class FlowAdCallBack implements BaseAdCallBack {

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onError(String errorMessage) {

    }

    public void onDisLikeShow() {

    }

    public void onDisLikeSelected(View view, boolean enforce) {

    }

    public void onDisLikeCancel() {

    }

    public abstract void onAdViewLoad(List<? extends View> adViews);

    public abstract void onAdDismissed();
}
