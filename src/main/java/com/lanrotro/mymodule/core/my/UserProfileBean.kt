/*
 * Holds the PersonalInfoBean delivered through MyViewModel's personalInfoData result.
 */
package com.lanrotro.mymodule.core.my

import com.lanrotro.basicmodule.entity.PersonalInfoBean

data class UserProfileBean(var profile: PersonalInfoBean)
