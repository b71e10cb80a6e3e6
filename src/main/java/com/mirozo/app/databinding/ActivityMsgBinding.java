/*
 * Holds typed references to the views of the activity_msg layout so that callers reach each child
 * without repeated findViewById calls. An instance is obtained either through inflate, which
 * builds the layout and hands its root to bind, or by calling bind directly on a view that already
 * contains this layout. bind resolves every required child by id in a fixed order. It fails fast
 * with a NullPointerException naming the first id it cannot find, so a returned instance always
 * has every field set. The LinearLayout root is exposed both through getRoot and as rootLayout.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityMsgBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot. It stays private so that callers reach it through the
   * ViewBinding interface with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final LinearLayout actionbarRight;

  @NonNull
  public final ImageView actionbarRightImg;

  @NonNull
  public final TextView actionbarRightText;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * One of four RoundTextView children, for answer, comment, notice and praise. Each is paired
   * with a LinearLayout field, and all of them are resolved by id in bind.
   */
  @NonNull
  public final RoundTextView answerCount;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final RoundTextView commentCount;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final RoundTextView noticeCount;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final RoundTextView praiseCount;

  @NonNull
  public final LinearLayout praiseLayout;

  /**
   * This is the same object as rootView, not a separate child. bind casts the root view itself
   * into this field instead of searching for a child with this id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument for null. It only stores references and does no checks of its own.
   */
  private ActivityMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull LinearLayout actionbarRight,
      @NonNull ImageView actionbarRightImg, @NonNull TextView actionbarRightText,
      @NonNull TextView actionbarTitle, @NonNull RoundTextView answerCount,
      @NonNull LinearLayout answerLayout, @NonNull RoundTextView commentCount,
      @NonNull LinearLayout commentLayout, @NonNull RoundTextView noticeCount,
      @NonNull LinearLayout noticeLayout, @NonNull RoundTextView praiseCount,
      @NonNull LinearLayout praiseLayout, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarRightImg = actionbarRightImg;
    this.actionbarRightText = actionbarRightText;
    this.actionbarTitle = actionbarTitle;
    this.answerCount = answerCount;
    this.answerLayout = answerLayout;
    this.commentCount = commentCount;
    this.commentLayout = commentLayout;
    this.noticeCount = noticeCount;
    this.noticeLayout = noticeLayout;
    this.praiseCount = praiseCount;
    this.praiseLayout = praiseLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere. The caller must attach it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so the parent only supplies layout params.
    // Attaching is done by hand below, which keeps root as the layout's own root and not the
    // parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_msg, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This labeled block acts as a forward jump. Each failed lookup breaks out with id still
    // holding the id that failed, and the code after the block turns that id into the error.
    // Lookups run in declaration order, so only the first missing view is reported.
    missingId: {
      id = R.id.actionbar_back;
      // findChildViewById searches the descendants of rootView for the id. Assigning the result to
      // the declared type means a view with the right id but an incompatible class throws
      // ClassCastException instead of reaching the break.
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_right;
      LinearLayout actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_right_img;
      ImageView actionbarRightImg = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRightImg == null) {
        break missingId;
      }

      id = R.id.actionbar_right_text;
      TextView actionbarRightText = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRightText == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.answer_count;
      RoundTextView answerCount = ViewBindings.findChildViewById(rootView, id);
      if (answerCount == null) {
        break missingId;
      }

      id = R.id.answer_layout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.comment_count;
      RoundTextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.notice_count;
      RoundTextView noticeCount = ViewBindings.findChildViewById(rootView, id);
      if (noticeCount == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.praise_count;
      RoundTextView praiseCount = ViewBindings.findChildViewById(rootView, id);
      if (praiseCount == null) {
        break missingId;
      }

      id = R.id.praise_layout;
      LinearLayout praiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseLayout == null) {
        break missingId;
      }

      // No lookup happens here: the root view itself is cast. If the view passed to bind is not a
      // LinearLayout, this throws ClassCastException, but only after all child lookups have
      // succeeded.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityMsgBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarRight, actionbarRightImg, actionbarRightText, actionbarTitle, answerCount,
          answerLayout, commentCount, commentLayout, noticeCount, noticeLayout, praiseCount,
          praiseLayout, rootLayout);
    }
    // This line is reached only through a break, so id always holds the failed lookup's id.
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
