/*
 * Binds the item_team layout: a LinearLayout root with a RoundTextView, two TagViews, an ImageView
 * and four TextViews. The inflate overloads inflate the layout without attaching it, optionally
 * add it to the parent, and pass the root to bind. bind resolves all eight children by id in a
 * fixed order. It then builds the binding through the private constructor, or throws, naming the
 * first absent id. The fields are final, so each binding stays tied to the tree it was built from.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dl7.tag.TagView;
import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ItemTeamBinding implements ViewBinding {
  /**
   * This is returned by getRoot. Its LinearLayout type means bind needs a layout whose root is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView applyBtn;

  @NonNull
  public final TextView attentText;

  @NonNull
  public final TextView locateText;

  /**
   * This field and tagView are both TagView, but they are separate children with distinct ids,
   * tag_locate and tag_view.
   */
  @NonNull
  public final TagView tagLocate;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final ImageView teamImg;

  @NonNull
  public final TextView teamIntroduction;

  @NonNull
  public final TextView teamName;

  private ItemTeamBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView applyBtn,
      @NonNull TextView attentText, @NonNull TextView locateText, @NonNull TagView tagLocate,
      @NonNull TagView tagView, @NonNull ImageView teamImg, @NonNull TextView teamIntroduction,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.attentText = attentText;
    this.locateText = locateText;
    this.tagLocate = tagLocate;
    this.tagView = tagView;
    this.teamImg = teamImg;
    this.teamIntroduction = teamIntroduction;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses a null parent and no attach, so the root's layout_ attributes are not applied and
    // the caller adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false so that the item root comes back for bind. The parent, when
    // non-null, only supplies layout params.
    View root = inflater.inflate(R.layout.item_team, parent, false);
    // This requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order runs apply_btn, attent_text, locate_text, tag_locate, tag_view, team_img,
    // team_introduction, team_name. If apply_btn and attent_text exist but locate_text does not,
    // id stays R.id.locate_text and the later five are never searched.
    missingId: {
      id = R.id.apply_btn;
      RoundTextView applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.attent_text;
      TextView attentText = ViewBindings.findChildViewById(rootView, id);
      if (attentText == null) {
        break missingId;
      }

      id = R.id.locate_text;
      TextView locateText = ViewBindings.findChildViewById(rootView, id);
      if (locateText == null) {
        break missingId;
      }

      id = R.id.tag_locate;
      // The view's type is inferred from the variable. A view with this id that is not a TagView
      // throws a ClassCastException instead of breaking out.
      TagView tagLocate = ViewBindings.findChildViewById(rootView, id);
      if (tagLocate == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.team_img;
      ImageView teamImg = ViewBindings.findChildViewById(rootView, id);
      if (teamImg == null) {
        break missingId;
      }

      id = R.id.team_introduction;
      TextView teamIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (teamIntroduction == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // All eight children were found. Only a root that is not a LinearLayout can fail here, with
      // a ClassCastException.
      return new ItemTeamBinding((LinearLayout) rootView, applyBtn, attentText, locateText,
          tagLocate, tagView, teamImg, teamIntroduction, teamName);
    }
    // This is reached only through a break. id names the first missing child, shown by its
    // resource name, such as package:id/locate_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
