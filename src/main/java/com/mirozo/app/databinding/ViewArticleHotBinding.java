/*
 * Binds view_article_hot, whose LinearLayout root holds three RoundLinearLayout children
 * referenced as attentArticle, hotArticle and videoArticle. inflate creates the tree and defers to
 * bind. bind finds each child by id in that order and either returns a fully populated binding or
 * throws, so no field is ever null.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ViewArticleHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout attentArticle;

  @NonNull
  public final RoundLinearLayout hotArticle;

  @NonNull
  public final RoundLinearLayout videoArticle;

  private ViewArticleHotBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout attentArticle, @NonNull RoundLinearLayout hotArticle,
      @NonNull RoundLinearLayout videoArticle) {
    this.rootView = rootView;
    this.attentArticle = attentArticle;
    this.hotArticle = hotArticle;
    this.videoArticle = videoArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout parameters and the
    // addView below attaches. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_article_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleHotBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Suppose only hot_article is missing. attent_article is found first, the break leaves id at
    // R.id.hot_article, and video_article is never searched.
    missingId: {
      id = R.id.attent_article;
      RoundLinearLayout attentArticle = ViewBindings.findChildViewById(rootView, id);
      if (attentArticle == null) {
        break missingId;
      }

      id = R.id.hot_article;
      RoundLinearLayout hotArticle = ViewBindings.findChildViewById(rootView, id);
      if (hotArticle == null) {
        break missingId;
      }

      id = R.id.video_article;
      RoundLinearLayout videoArticle = ViewBindings.findChildViewById(rootView, id);
      if (videoArticle == null) {
        break missingId;
      }

      return new ViewArticleHotBinding((LinearLayout) rootView, attentArticle, hotArticle,
          videoArticle);
    }
    // getResourceName turns the id left by the failed step into a resource name, and the
    // NullPointerException message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
