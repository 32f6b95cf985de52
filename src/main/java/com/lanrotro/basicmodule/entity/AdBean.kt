/*
 * Immutable ad setting made of three integers: number, source and show.
 */
package com.lanrotro.basicmodule.entity

data class AdBean(val number: Int, val source: Int, val show: Int)
