/*
 * Positive-button handler for a CommonDialog that opens the VIP route only when
 * SpUser.checkAutoLogin() returns true; otherwise the click does nothing here.
 */
package com.lanrotro.makemodule.core.gif

import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog

class VipPositiveClickListener : CommonDialog.OnPositiveClickListener {

    override fun onClick() {
        if (SpUser.checkAutoLogin()) {
            RouterHelper.build("/my/MyVipActivity").navigation()
        }
    }

}
