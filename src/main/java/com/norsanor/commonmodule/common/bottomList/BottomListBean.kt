/*
 * One list option: a label, an optional payload and a mutable selection flag.
 */
package com.norsanor.commonmodule.common.bottomList

data class BottomListBean(val name: String, val value: Any? = null, var selected: Boolean = false)
