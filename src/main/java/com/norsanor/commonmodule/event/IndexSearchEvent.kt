/*
 * Holds a single mutable isWhite flag on a BaseEvent subclass.
 */
package com.norsanor.commonmodule.event

import com.lanrotro.basicmodule.event.BaseEvent

class IndexSearchEvent(var isWhite: Boolean) : BaseEvent() {
}
