package com.lanrotro.basicmodule.base;

/**
 * 页面初始化步骤。Java interface, so that Kotlin reads getLayout() as the property layout too.
 */
public interface IPrepareView {
    int getLayout();

    void initSuperData();

    void initView();

    void initListener();

    void initData();

    void initResponseListener();

    void initEventBus();

    default boolean useEventBus() {
        return false;
    }
}
