/*
 * Immutable page of collection items paired with an integer total count.
 */
package com.lanrotro.basicmodule.collection

data class CollectionWrapperBean(val items: MutableList<CollectionBean>, val total: Int)
