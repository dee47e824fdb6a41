/*
 * Binds the view_week_menu layout: a HorizontalScrollView with a day selector LinearLayout, three
 * header TextViews for date, day and today badge, and two AppCompatEditText fields. inflate
 * produces the tree, and bind resolves seven children by ID, throwing a NullPointerException that
 * names the first one missing. The root LinearLayout fills two roles, as the value getRoot returns
 * and as the menuBoard field, so both refer to one object. Fields are final and set once in the
 * private constructor, which bind reaches only after all lookups pass.
 */
package app.valberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.valberel.R;

public final class ViewWeekMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView daySelectorScroll;

  @NonNull
  public final AppCompatEditText etCena;

  @NonNull
  public final AppCompatEditText etComida;

  @NonNull
  public final LinearLayout layoutDaySelector;

  /**
   * Not looked up by ID; bind assigns the root here, so changes made through menuBoard affect the
   * same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout menuBoard;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvSelectedDay;

  @NonNull
  public final TextView tvSelectedTodayBadge;

  private ViewWeekMenuBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView daySelectorScroll, @NonNull AppCompatEditText etCena,
      @NonNull AppCompatEditText etComida, @NonNull LinearLayout layoutDaySelector,
      @NonNull LinearLayout menuBoard, @NonNull TextView tvSelectedDate,
      @NonNull TextView tvSelectedDay, @NonNull TextView tvSelectedTodayBadge) {
    this.rootView = rootView;
    this.daySelectorScroll = daySelectorScroll;
    this.etCena = etCena;
    this.etComida = etComida;
    this.layoutDaySelector = layoutDaySelector;
    this.menuBoard = menuBoard;
    this.tvSelectedDate = tvSelectedDate;
    this.tvSelectedDay = tvSelectedDay;
    this.tvSelectedTodayBadge = tvSelectedTodayBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeekMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeekMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and attachToParent false, the root gets the parent's layout params but
    // is not added; true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_week_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeekMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Seven lookups run in alphabetical order of their fields; if etCena and tvSelectedDay are
    // both missing, the exception names etCena.
    missingId: {
      id = R.id.daySelectorScroll;
      HorizontalScrollView daySelectorScroll = ViewBindings.findChildViewById(rootView, id);
      if (daySelectorScroll == null) {
        break missingId;
      }

      id = R.id.etCena;
      AppCompatEditText etCena = ViewBindings.findChildViewById(rootView, id);
      if (etCena == null) {
        break missingId;
      }

      id = R.id.etComida;
      AppCompatEditText etComida = ViewBindings.findChildViewById(rootView, id);
      if (etComida == null) {
        break missingId;
      }

      id = R.id.layoutDaySelector;
      LinearLayout layoutDaySelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaySelector == null) {
        break missingId;
      }

      // The menu board is the root layout itself.
      LinearLayout menuBoard = (LinearLayout) rootView;

      // Assigning menuBoard leaves id unchanged, but every check below first sets id to its own
      // ID, so the error never names the wrong view.
      id = R.id.tvSelectedDate;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tvSelectedDay;
      TextView tvSelectedDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDay == null) {
        break missingId;
      }

      id = R.id.tvSelectedTodayBadge;
      TextView tvSelectedTodayBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTodayBadge == null) {
        break missingId;
      }

      return new ViewWeekMenuBinding((LinearLayout) rootView, daySelectorScroll, etCena, etComida,
          layoutDaySelector, menuBoard, tvSelectedDate, tvSelectedDay, tvSelectedTodayBadge);
    }
    // Reached only by a break; getResourceName turns the integer ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
