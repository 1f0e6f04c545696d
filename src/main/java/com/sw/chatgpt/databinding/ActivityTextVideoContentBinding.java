/*
 * Declares the typed view fields for activity_text_video_content, including two nested bindings
 * for included layouts and a guide view typed only as View. Static factories create the binding
 * either by inflating that layout or by attaching to a tree already inflated. Overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those pass R.layout.activity_text_video_content to ViewDataBinding's internal inflate or bind.
 * The fields are assigned once, by the protected constructor called from a concrete subclass, and
 * are final afterwards.
 */
package com.sw.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.chatgpt.R;

public abstract class ActivityTextVideoContentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbVideoSubtitle;

  @NonNull
  public final ConstraintLayout clTextOperation;

  @NonNull
  public final ConstraintLayout clTextVideoCourse;

  @NonNull
  public final ConstraintLayout clVideoContent;

  @NonNull
  public final ConstraintLayout clVideoContentConfirm;

  @NonNull
  public final ConstraintLayout clVideoMusic;

  @NonNull
  public final ConstraintLayout clVideoSubtitle;

  @NonNull
  public final ConstraintLayout clVideoVoice;

  @NonNull
  public final ConstraintLayout conBot;

  @NonNull
  public final EditText etTextContent;

  @NonNull
  public final ImageView ivTextVideoTitle;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final RecyclerView rvTextCase;

  @NonNull
  public final RecyclerView rvTextVideoSize;

  @NonNull
  public final RecyclerView rvTextVideoStyle;

  /**
   * Nested binding of an included layout rather than a view; that layout's child views are reached
   * through its own fields.
   */
  @NonNull
  public final IncludeToolbarVideoContentBinding toolbar;

  /**
   * A second included layout with its own binding type, separate from toolbar despite the similar
   * name.
   */
  @NonNull
  public final IncludeTextVideoStatusBinding toolbarStatus;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvTextCaseTitle;

  @NonNull
  public final TextView tvTextVideoSize;

  @NonNull
  public final TextView tvTextVideoStyle;

  @NonNull
  public final TextView tvTextVideoTitle;

  @NonNull
  public final TextView tvVideoCharacterVoice;

  @NonNull
  public final TextView tvVideoCharacterVoiceTitle;

  @NonNull
  public final TextView tvVideoContentConfirm;

  @NonNull
  public final TextView tvVideoMusic;

  @NonNull
  public final TextView tvVideoMusicTitle;

  /**
   * Typed as a plain View, so only base View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View viewGuide;

  /**
   * Assigns the views by position without any check. Many parameters share a type (eight
   * ConstraintLayouts, twelve TextViews, three RecyclerViews), so callers must keep this exact
   * order, or fields silently point at the wrong views.
   */
  protected ActivityTextVideoContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbVideoSubtitle, ConstraintLayout clTextOperation,
      ConstraintLayout clTextVideoCourse, ConstraintLayout clVideoContent,
      ConstraintLayout clVideoContentConfirm, ConstraintLayout clVideoMusic,
      ConstraintLayout clVideoSubtitle, ConstraintLayout clVideoVoice,
      ConstraintLayout conBot, EditText etTextContent, ImageView ivTextVideoTitle,
      NestedScrollView nsvMain, RecyclerView rvTextCase, RecyclerView rvTextVideoSize,
      RecyclerView rvTextVideoStyle, IncludeToolbarVideoContentBinding toolbar,
      IncludeTextVideoStatusBinding toolbarStatus, TextView tvClear, TextView tvContentCount,
      TextView tvPaste, TextView tvTextCaseTitle, TextView tvTextVideoSize,
      TextView tvTextVideoStyle, TextView tvTextVideoTitle, TextView tvVideoCharacterVoice,
      TextView tvVideoCharacterVoiceTitle, TextView tvVideoContentConfirm, TextView tvVideoMusic,
      TextView tvVideoMusicTitle, View viewGuide) {
    // The base constructor sizes its table of observed local fields from _localFieldCount before
    // any field below is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbVideoSubtitle = cbVideoSubtitle;
    this.clTextOperation = clTextOperation;
    this.clTextVideoCourse = clTextVideoCourse;
    this.clVideoContent = clVideoContent;
    this.clVideoContentConfirm = clVideoContentConfirm;
    this.clVideoMusic = clVideoMusic;
    this.clVideoSubtitle = clVideoSubtitle;
    this.clVideoVoice = clVideoVoice;
    this.conBot = conBot;
    this.etTextContent = etTextContent;
    this.ivTextVideoTitle = ivTextVideoTitle;
    this.nsvMain = nsvMain;
    this.rvTextCase = rvTextCase;
    this.rvTextVideoSize = rvTextVideoSize;
    this.rvTextVideoStyle = rvTextVideoStyle;
    this.toolbar = toolbar;
    this.toolbarStatus = toolbarStatus;
    this.tvClear = tvClear;
    this.tvContentCount = tvContentCount;
    this.tvPaste = tvPaste;
    this.tvTextCaseTitle = tvTextCaseTitle;
    this.tvTextVideoSize = tvTextVideoSize;
    this.tvTextVideoStyle = tvTextVideoStyle;
    this.tvTextVideoTitle = tvTextVideoTitle;
    this.tvVideoCharacterVoice = tvVideoCharacterVoice;
    this.tvVideoCharacterVoiceTitle = tvVideoCharacterVoiceTitle;
    this.tvVideoContentConfirm = tvVideoContentConfirm;
    this.tvVideoMusic = tvVideoMusic;
    this.tvVideoMusicTitle = tvVideoMusicTitle;
    this.viewGuide = viewGuide;
  }

  /**
   * root supplies the layout params, and with attachToRoot true the inflated tree is also added to
   * root.
   */
  @NonNull
  public static ActivityTextVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered; it is forwarded unchanged.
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
  public static ActivityTextVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and creation of the concrete binding both happen inside inflateInternal, keyed by
    // the layout id.
    return ViewDataBinding.<ActivityTextVideoContentBinding>inflateInternal(inflater, R.layout.activity_text_video_content, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is the detached form used, for example, with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityTextVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityTextVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Hard-codes a null root and attachToRoot false, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityTextVideoContentBinding>inflateInternal(inflater, R.layout.activity_text_video_content, null, false, component);
  }

  /**
   * For a tree inflated elsewhere: view must be the root of this layout, so that the existing
   * views are mapped rather than inflated again.
   */
  public static ActivityTextVideoContentBinding bind(@NonNull View view) {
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
  public static ActivityTextVideoContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the bind to activity_text_video_content, and the result is cast to this
    // type for callers.
    return (ActivityTextVideoContentBinding)bind(component, view, R.layout.activity_text_video_content);
  }
}
