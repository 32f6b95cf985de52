/*
 * CommonDialog positive-button listener that opens the /my/MyVipActivity route, but only when
 * SpUser.checkAutoLogin() returns true; the internal constructor limits creation to this module.
 */
package com.lanrotro.makemodule.core.imageList

import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog

class ImageListActivityCheckVip1 internal constructor() : CommonDialog.OnPositiveClickListener {
    override fun onClick() {
        if (SpUser.checkAutoLogin()) {
            RouterHelper.build("/my/MyVipActivity").navigation()
        }
    }
}
