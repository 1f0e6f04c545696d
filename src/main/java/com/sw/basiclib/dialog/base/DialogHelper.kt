/*
 * Adds a DialogFragment to the fragment manager of a host activity or fragment in one transaction.
 * The transaction is committed with commitAllowingStateLoss, so showing the dialog after the host
 * saved its state does not throw, but the add may not be restored later. The BaseActivity and
 * Fragment overloads force the dialog to be cancelable, while the FragmentActivity overload keeps
 * the dialog's own setting.
 */
package com.sw.basiclib.dialog.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.sw.basiclib.base.BaseActivity
import kotlin.jvm.JvmStatic

object DialogHelper {

    /**
     * Null dialogs and dialogs already added are ignored, so a second tap shows no second copy.
     */
    @JvmStatic
    fun show(activity: BaseActivity, dialog: DialogFragment?) {
        if (dialog == null || dialog.isAdded()) {
            return
        }
        dialog.isCancelable = true
        val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
        transaction.add(dialog, "")
        transaction.commitAllowingStateLoss()
    }

    @JvmStatic
    fun show(fragment: Fragment, dialog: DialogFragment?) {
        if (dialog == null || dialog.isAdded()) {
            return
        }
        dialog.isCancelable = true
        // Uses the manager that holds the fragment, so the dialog is added beside it rather than
        // as its child.
        val transaction: FragmentTransaction = fragment.parentFragmentManager.beginTransaction()
        transaction.add(dialog, "")
        transaction.commitAllowingStateLoss()
    }

    @JvmStatic
    fun show(activity: FragmentActivity, dialog: DialogFragment?) {
        if (dialog == null || dialog.isAdded()) {
            return
        }
        val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
        transaction.add(dialog, "")
        transaction.commitAllowingStateLoss()
    }
}
