package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sw.chatgpt.R;

/**
 * Binding for R.layout.activity_text_live_video. It holds a TabLayout, a ViewPager2 and the
 * included score record toolbar binding.
 */
public abstract class ActivityTextLiveVideoBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is a nested binding for include_toolbar_transparent_score_record, not a View.
   */
  @NonNull
  public final IncludeToolbarTransparentScoreRecordBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The argument order must match the casts in the generated subclass, which pulls slots 2, 1 and
   * 3 in that order.
   */
  protected ActivityTextLiveVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, IncludeToolbarTransparentScoreRecordBinding toolbar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component. With a null root and attachToRoot false, the caller must attach
   * the result itself.
   */
  @NonNull
  public static ActivityTextLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static ActivityTextLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.activity_text_live_video.
    return ViewDataBinding.<ActivityTextLiveVideoBinding>inflateInternal(inflater, R.layout.activity_text_live_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTextLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityTextLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTextLiveVideoBinding>inflateInternal(inflater, R.layout.activity_text_live_video, null, false, component);
  }

  /**
   * The view must have been inflated from R.layout.activity_text_live_video, or the cast on the
   * result fails.
   */
  public static ActivityTextLiveVideoBinding bind(@NonNull View view) {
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
  public static ActivityTextLiveVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTextLiveVideoBinding)bind(component, view, R.layout.activity_text_live_video);
  }
}
