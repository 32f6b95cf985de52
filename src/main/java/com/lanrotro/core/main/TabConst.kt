/*
 * Tab indexes shared by the tab bar and the pager, plus mutable top-level flags read by the
 * channel checks.
 */
package com.lanrotro.core.main

/**
 * 第一个tab
 */
const val INDEX_TAB_0 = 0

/**
 * 第二个tab
 */
const val INDEX_TAB_1 = 1

/**
 * 第三个tab
 */
const val INDEX_TAB_2 = 2

/**
 * 第四个tab
 */
const val INDEX_TAB_3 = 3

/**
 * 第五个tab
 */
const val INDEX_TAB_4 = 4

var showWallpaper = false

var showBattle = false

var showMake = false
