/*
 * Holds typed, final references to every id-bearing view of the activity_subscription layout, plus
 * the binding of its included transparent toolbar, and offers static factories that either inflate
 * that layout or attach to a tree already inflated. Each overload without a component argument
 * fetches DataBindingUtil's default component and delegates to the overload that takes one. That
 * overload hands the layout id to ViewDataBinding's internal inflate or bind. The fields are
 * filled once through the protected constructor by a concrete subclass, so callers only read them
 * after getting an instance from a factory.
 */
package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.chatgpt.R;
import com.sw.chatgpt.view.marquee.MyMarqueeView;

public abstract class ActivitySubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbInfoAgree;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clNoPay;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ImageView imImg;

  @NonNull
  public final ImageView ivVipRightTitle;

  @NonNull
  public final LinearLayout llAgree;

  /**
   * Typed as the app's own MyMarqueeView rather than a platform widget, so the layout element at
   * this id must be that class or the cast in the subclass fails.
   */
  @NonNull
  public final MyMarqueeView marquee;

  @NonNull
  public final NestedScrollView nsvVip;

  @NonNull
  public final RecyclerView rvSubscriptionComment;

  @NonNull
  public final RecyclerView rvSubscriptionVipType;

  @NonNull
  public final NestedScrollView svSubscriptionMain;

  @NonNull
  public final ImageView svgaSubscriptionTop;

  /**
   * Not a view but the nested binding of the included toolbar layout; the toolbar's own views are
   * reached through it, and its root through toolbar.getRoot().
   */
  @NonNull
  public final IncludeToolbarTransparentBinding toolbar;

  @NonNull
  public final TextView tvFunctionAlert;

  @NonNull
  public final TextView tvNoPay;

  @NonNull
  public final TextView tvPriceNow;

  @NonNull
  public final TextView tvPriceOld;

  @NonNull
  public final TextView tvSubscriptionAliPay;

  @NonNull
  public final TextView tvSubscriptionEvaluate;

  @NonNull
  public final TextView tvSubscriptionUnlockVip;

  @NonNull
  public final TextView tvSubscriptionWarmAlert;

  @NonNull
  public final TextView tvSubscriptionWarmAlertContent;

  @NonNull
  public final TextView tvSubscriptionWxPay;

  @NonNull
  public final TextView tvVipRule;

  /**
   * Stores each view in its field without any check; because many parameters share a type, such as
   * the eleven TextViews and five ConstraintLayouts, a caller must keep this exact order, or two
   * swapped views compile fine yet land in each other's fields.
   */
  protected ActivitySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbInfoAgree, ConstraintLayout clBottom, ConstraintLayout clMain,
      ConstraintLayout clNoPay, ConstraintLayout clPay, ConstraintLayout clPrice, ImageView imImg,
      ImageView ivVipRightTitle, LinearLayout llAgree, MyMarqueeView marquee,
      NestedScrollView nsvVip, RecyclerView rvSubscriptionComment,
      RecyclerView rvSubscriptionVipType, NestedScrollView svSubscriptionMain,
      ImageView svgaSubscriptionTop, IncludeToolbarTransparentBinding toolbar,
      TextView tvFunctionAlert, TextView tvNoPay, TextView tvPriceNow, TextView tvPriceOld,
      TextView tvSubscriptionAliPay, TextView tvSubscriptionEvaluate,
      TextView tvSubscriptionUnlockVip, TextView tvSubscriptionWarmAlert,
      TextView tvSubscriptionWarmAlertContent, TextView tvSubscriptionWxPay,
      TextView tvVipRule) {
    // The base class sizes its table of observed local fields from _localFieldCount before any
    // field below is assigned; the subclass passes 1, for the toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbInfoAgree = cbInfoAgree;
    this.clBottom = clBottom;
    this.clMain = clMain;
    this.clNoPay = clNoPay;
    this.clPay = clPay;
    this.clPrice = clPrice;
    this.imImg = imImg;
    this.ivVipRightTitle = ivVipRightTitle;
    this.llAgree = llAgree;
    this.marquee = marquee;
    this.nsvVip = nsvVip;
    this.rvSubscriptionComment = rvSubscriptionComment;
    this.rvSubscriptionVipType = rvSubscriptionVipType;
    this.svSubscriptionMain = svSubscriptionMain;
    this.svgaSubscriptionTop = svgaSubscriptionTop;
    this.toolbar = toolbar;
    this.tvFunctionAlert = tvFunctionAlert;
    this.tvNoPay = tvNoPay;
    this.tvPriceNow = tvPriceNow;
    this.tvPriceOld = tvPriceOld;
    this.tvSubscriptionAliPay = tvSubscriptionAliPay;
    this.tvSubscriptionEvaluate = tvSubscriptionEvaluate;
    this.tvSubscriptionUnlockVip = tvSubscriptionUnlockVip;
    this.tvSubscriptionWarmAlert = tvSubscriptionWarmAlert;
    this.tvSubscriptionWarmAlertContent = tvSubscriptionWarmAlertContent;
    this.tvSubscriptionWxPay = tvSubscriptionWxPay;
    this.tvVipRule = tvVipRule;
  }

  /**
   * Usual entry point when inflating into a parent: root supplies the layout params, and
   * attachToRoot decides whether the inflated tree is also added to root.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was registered with DataBindingUtil, which
    // may be null, and that value is forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Consider using
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} unless you're receiving BindingAdapters
   * from your DataBindingComponent
   *
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_subscription through DataBindingUtil and returns
    // the binding created for it, typed by the explicit generic argument.
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, root, attachToRoot, component);
  }

  /**
   * Form with no parent, used when the binding's root becomes a screen's content, for example
   * through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Consider using
   * {@link #inflate(LayoutInflater)} unless you're receiving BindingAdapters from your
   * DataBindingComponent
   *
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree detached and without layout
    // params from a parent, so the caller must attach it.
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, null, false, component);
  }

  /**
   * Used when the layout was already inflated elsewhere: view must be the root of
   * activity_subscription, so the existing hierarchy is mapped instead of a new one being
   * inflated.
   */
  public static ActivitySubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Consider using
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} unless you're receiving BindingAdapters
   * from your DataBindingComponent
   *
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static ActivitySubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the static bind which binding to build for the given view; the result is
    // cast to this type for the caller.
    return (ActivitySubscriptionBinding)bind(component, view, R.layout.activity_subscription);
  }
}
