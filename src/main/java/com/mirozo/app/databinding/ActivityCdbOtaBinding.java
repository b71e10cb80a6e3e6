/*
 * Binds the activity_cdb_ota layout. inflate builds the view tree, and bind fetches each required
 * child by id in a fixed order and hands them to the private constructor. The object then exposes
 * them as final public fields, with the LinearLayout root available through getRoot. A root of
 * another type or any absent id stops bind with an exception, so a returned binding always has
 * every view set.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

/**
 * Instances exist only through bind, and no field is reassigned after construction.
 */
public final class ActivityCdbOtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final RoundTextView download;

  @NonNull
  public final TextView onlineVersion;

  @NonNull
  public final TextView onlineVersionMsg;

  @NonNull
  public final RelativeLayout otaLayout;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView progressText;

  /**
   * The root itself, obtained by cast in bind, so this field and getRoot return one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RoundTextView update;

  @NonNull
  public final TextView version;

  private ActivityCdbOtaBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull TextView actionbarTitle,
      @NonNull RoundTextView download, @NonNull TextView onlineVersion,
      @NonNull TextView onlineVersionMsg, @NonNull RelativeLayout otaLayout,
      @NonNull LinearProgressIndicator progress, @NonNull TextView progressText,
      @NonNull LinearLayout rootLayout, @NonNull RoundTextView update, @NonNull TextView version) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.download = download;
    this.onlineVersion = onlineVersion;
    this.onlineVersionMsg = onlineVersionMsg;
    this.otaLayout = otaLayout;
    this.progress = progress;
    this.progressText = progressText;
    this.rootLayout = rootLayout;
    this.update = update;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCdbOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCdbOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters, since attachToRoot is false. The separate
    // addView attaches the root when asked, and a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.activity_cdb_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCdbOtaBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one leaves the block with its id.
    int id;
    // A failed lookup breaks out with id still holding the absent view's id and falls to the throw
    // below. For example, a layout without the progress indicator leaves id as R.id.progress.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.download;
      RoundTextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.online_version;
      TextView onlineVersion = ViewBindings.findChildViewById(rootView, id);
      if (onlineVersion == null) {
        break missingId;
      }

      id = R.id.online_version_msg;
      TextView onlineVersionMsg = ViewBindings.findChildViewById(rootView, id);
      if (onlineVersionMsg == null) {
        break missingId;
      }

      id = R.id.ota_layout;
      RelativeLayout otaLayout = ViewBindings.findChildViewById(rootView, id);
      if (otaLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // Cast rather than looked up because it is the root. A root that is not a LinearLayout
      // throws ClassCastException here, which happens only if the earlier lookups succeeded.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.update;
      RoundTextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only after every lookup found its view.
      return new ActivityCdbOtaBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarTitle, download, onlineVersion, onlineVersionMsg, otaLayout, progress,
          progressText, rootLayout, update, version);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
