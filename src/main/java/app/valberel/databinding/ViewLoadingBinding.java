/*
 * Wraps the loading layout, a LinearLayout holding a CircularProgressIndicator and a label
 * TextView, in a binding whose fields are all resolved at once. inflate builds the tree from the
 * view_loading layout and delegates to bind, and bind can also take a tree inflated elsewhere.
 * Control reaches the constructor only after every lookup succeeds; otherwise a
 * NullPointerException carries the missing ID's resource name.
 */
package app.valberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valberel.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressLoading;

  @NonNull
  public final TextView tvLoadingLabel;

  private ViewLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator progressLoading, @NonNull TextView tvLoadingLabel) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
    this.tvLoadingLabel = tvLoadingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.progressLoading;
      CircularProgressIndicator progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tvLoadingLabel;
      TextView tvLoadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingLabel == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type makes this cast throw
      // ClassCastException even though both children were found.
      return new ViewLoadingBinding((LinearLayout) rootView, progressLoading, tvLoadingLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
