/*
 * Binds the chip layout's root LinearLayout and its two TextViews into one object, so callers
 * reach those views through fields instead of repeated lookups. Both inflate overloads create the
 * view tree and pass it to bind. bind finds each child, stops at the first one that is absent and
 * throws an exception naming it, so a binding only exists with every field set.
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

public final class DaySelectorChipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChipDate;

  @NonNull
  public final TextView tvChipDay;

  private DaySelectorChipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChipDate,
      @NonNull TextView tvChipDay) {
    this.rootView = rootView;
    this.tvChipDate = tvChipDate;
    this.tvChipDay = tvChipDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaySelectorChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaySelectorChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params while leaving the adding to the next step; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.day_selector_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaySelectorChipBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Lookups run in field order, so when both views are missing the error names tvChipDate.
    missingId: {
      id = R.id.tvChipDate;
      TextView tvChipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChipDate == null) {
        break missingId;
      }

      id = R.id.tvChipDay;
      TextView tvChipDay = ViewBindings.findChildViewById(rootView, id);
      if (tvChipDay == null) {
        break missingId;
      }

      return new DaySelectorChipBinding((LinearLayout) rootView, tvChipDate, tvChipDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
