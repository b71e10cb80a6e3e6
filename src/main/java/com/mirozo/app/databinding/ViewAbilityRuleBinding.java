/*
 * Inflates or binds the view_ability_rule layout, exposing just its RoundLinearLayout root; there
 * are no child views to look up, so bind only null-checks and casts.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ViewAbilityRuleBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  private ViewAbilityRuleBinding(@NonNull RoundLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAbilityRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAbilityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a true attachToParent calls addView, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.view_ability_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAbilityRuleBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a root that is not a RoundLinearLayout
    // fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewAbilityRuleBinding((RoundLinearLayout) rootView);
  }
}
