/*
 * Forwards loading dialog calls to the host activity; when the host isn't a BaseActivity, they do
 * nothing and return null.
 */
package com.elletor.common.base

import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VM:BaseVM,VB:ViewBinding>:
    BaseVBFragment<VM, VB>() {

    fun showLoad(msg: String? = null) =
        (requireActivity() as? BaseActivity<*,*>)?.showLoad(msg)

    fun hideLoad() =
        (requireActivity() as? BaseActivity<*,*>)?.hideLoad()

}
