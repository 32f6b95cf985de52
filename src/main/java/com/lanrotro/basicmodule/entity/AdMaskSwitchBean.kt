/*
 * Immutable holder of a single integer status for the ad mask.
 */
package com.lanrotro.basicmodule.entity

data class AdMaskSwitchBean(val status: Int)
