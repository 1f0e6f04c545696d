/*
 * Builds the concrete binding for activity_subscription. One mapBindings pass over the inflated
 * tree fills a 28-slot array, and the private constructor casts each entry and hands it to the
 * parent constructor as a view field. The layout binds no expressions, so the only live state is a
 * dirty-flag word that tracks invalidation and changes in the included toolbar binding. That
 * toolbar binding is registered as a contained binding and kept in step on invalidation, pending
 * checks, lifecycle changes and rebinds. Every access to the flag word happens under the instance
 * lock.
 */
package com.sw.chatgpt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySubscriptionBindingImpl extends ActivitySubscriptionBinding {

    /**
     * Describes the single include: slot 0 (the root) contains include_toolbar_transparent, and
     * its binding is placed in slot 1 of the mapped array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 is the length of the array that mapBindings fills: slot 0 holds the root, slot 1 the
        // toolbar include, and slots 2 to 27 the views in sViewsWithIds. The public constructor
        // passes the same 28, and the two must agree.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_transparent"},
            new int[] {1},
            new int[] {com.sw.chatgpt.R.layout.include_toolbar_transparent});
        // Maps each view id to its slot in the bindings array, and the private constructor reads
        // the slots by these numbers. For example, tv_price_now maps to 18 and bindings[18]
        // becomes tvPriceNow, so renumbering only one side would cast the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sw.chatgpt.R.id.marquee, 2);
        sViewsWithIds.put(com.sw.chatgpt.R.id.sv_subscription_main, 3);
        sViewsWithIds.put(com.sw.chatgpt.R.id.cl_main, 4);
        sViewsWithIds.put(com.sw.chatgpt.R.id.svga_subscription_top, 5);
        sViewsWithIds.put(com.sw.chatgpt.R.id.iv_vip_right_title, 6);
        sViewsWithIds.put(com.sw.chatgpt.R.id.im_img, 7);
        sViewsWithIds.put(com.sw.chatgpt.R.id.nsv_vip, 8);
        sViewsWithIds.put(com.sw.chatgpt.R.id.rv_subscription_vip_type, 9);
        sViewsWithIds.put(com.sw.chatgpt.R.id.tv_function_alert, 10);
        sViewsWithIds.put(com.sw.chatgpt.R.id.tv_subscription_evaluate, 11);
        sViewsWithIds.put(com.sw.chatgpt.R.id.rv_subscription_comment, 12);
        sViewsWithIds.put(com.sw.chatgpt.R.id.tv_subscription_warm_alert, 13);
        sViewsWithIds.put(com.sw.chatgpt.R.id.tv_subscription_warm_alert_content, 14);
        sViewsWithIds.put(com.sw.chatgpt.R.id.cl_bottom, 15);
        sViewsWithIds.put(com.sw.chatgpt.R.id.cl_pay, 16);
        sViewsWithIds.put(com.sw.chatgpt.R.id.cl_price, 17);
        sViewsWithIds.put(com.sw.chatgpt.R.id.tv_price_now, 18);
        sViewsWithIds.put(com.sw.chatgpt.R.id.tv_price_old, 19);
        sViewsWithIds.put(com.sw.chatgpt.R.id.tv_subscription_wx_pay, 20);
        sViewsWithIds.put(com.sw.chatgpt.R.id.tv_subscription_ali_pay, 21);
        sViewsWithIds.put(com.sw.chatgpt.R.id.ll_agree, 22);
        sViewsWithIds.put(com.sw.app246.R.id.cb_info_agree, 23);
        sViewsWithIds.put(com.sw.chatgpt.R.id.tv_vip_rule, 24);
        sViewsWithIds.put(com.sw.chatgpt.R.id.tv_subscription_unlock_vip, 25);
        sViewsWithIds.put(com.sw.chatgpt.R.id.cl_no_pay, 26);
        sViewsWithIds.put(com.sw.chatgpt.R.id.tv_no_pay, 27);
    }
    /**
     * The layout's root ConstraintLayout, reached through slot 0 rather than by id and kept only
     * so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before any field exists, so it is evaluated as an argument to the
        // delegating constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering the toolbar binding as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (com.sw.chatgpt.view.marquee.MyMarqueeView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.sw.chatgpt.databinding.IncludeToolbarTransparentBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout marker used while mapping; setRootTag then
        // stores this binding on the root so it can later be found from the view.
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as local field 0, so that its change notifications reach
        // onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones initial flag word with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set here and flag 0 is left for toolbar changes; the included
                // binding keeps its own flags, so it is invalidated separately.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // requestRebind schedules executeBindings for later instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when this binding's flags are set, or when they are clear but
            // the toolbar still has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included toolbar observing the same lifecycle as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is ever registered; any other id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.sw.chatgpt.databinding.IncludeToolbarTransparentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.sw.chatgpt.databinding.IncludeToolbarTransparentBinding Toolbar, int fieldId) {
        // fieldId 0 marks a change to the toolbar as a whole and sets flag 0. For example, the 0x2
        // left after construction becomes 0x3, and returning true asks the base class to rebind.
        // Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first because there are no expressions to evaluate (0x3
            // becomes 0); executeBindingsOn then runs the toolbar's pending bindings so it stays
            // in step.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    // The layout declares no variables; every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
