/*
 * Declares an empty view model extending BaseVM, with no members.
 */
package com.elletor.hoorooplay.ui.model

import com.elletor.common.base.BaseVM

class MainVm : BaseVM() {

}
