/*
 * Resolves the state panel layout, a LinearLayout with an icon, a title, a body text and an action
 * button, into one binding object. Creation goes from inflate to bind to the private constructor,
 * and bind is the only path to the constructor. All four lookups must succeed for a binding to be
 * returned. The first miss jumps out of the labelled block, and the shared id variable then names
 * that view in the exception.
 */
package app.valberel.databinding;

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

import app.valberel.R;

import com.google.android.material.button.MaterialButton;

public final class ViewStatePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnStateAction;

  @NonNull
  public final ImageView ivStateIcon;

  @NonNull
  public final TextView tvStateBody;

  @NonNull
  public final TextView tvStateTitle;

  private ViewStatePanelBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnStateAction, @NonNull ImageView ivStateIcon,
      @NonNull TextView tvStateBody, @NonNull TextView tvStateTitle) {
    this.rootView = rootView;
    this.btnStateAction = btnStateAction;
    this.ivStateIcon = ivStateIcon;
    this.tvStateBody = tvStateBody;
    this.tvStateTitle = tvStateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_state_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatePanelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      // Lookups follow the fields' alphabetical order, so with both btnStateAction and
      // tvStateTitle absent, the message reports btnStateAction.
      id = R.id.btnStateAction;
      MaterialButton btnStateAction = ViewBindings.findChildViewById(rootView, id);
      if (btnStateAction == null) {
        break missingId;
      }

      id = R.id.ivStateIcon;
      ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStateIcon == null) {
        break missingId;
      }

      id = R.id.tvStateBody;
      TextView tvStateBody = ViewBindings.findChildViewById(rootView, id);
      if (tvStateBody == null) {
        break missingId;
      }

      id = R.id.tvStateTitle;
      TextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      return new ViewStatePanelBinding((LinearLayout) rootView, btnStateAction, ivStateIcon,
          tvStateBody, tvStateTitle);
    }
    // Only reached by a break, and id then holds the lookup that returned null, so its resource
    // name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
