/*
 * Empty view model for this package, inheriting all behaviour from BaseVM.
 */
package com.elletor.hoorooplay

import com.elletor.common.base.BaseVM

class PayVm : BaseVM() {
}
