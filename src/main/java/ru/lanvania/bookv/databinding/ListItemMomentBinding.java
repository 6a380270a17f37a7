/*
 * Wraps the list_item_moment layout, exposing its root card and two text views as typed fields.
 * inflate creates the tree and calls bind. bind checks tv_clock_moment and then tv_moment below
 * the root, and builds the binding only if both exist; a missing one ends in a
 * NullPointerException that names its resource.
 */
package ru.lanvania.bookv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lanvania.bookv.R;

public final class ListItemMomentBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as cardLayoutMoment, since the layout's root is the card.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardLayoutMoment;

  @NonNull
  public final TextView tvClockMoment;

  @NonNull
  public final TextView tvMoment;

  private ListItemMomentBinding(@NonNull CardView rootView, @NonNull CardView cardLayoutMoment,
      @NonNull TextView tvClockMoment, @NonNull TextView tvMoment) {
    this.rootView = rootView;
    this.cardLayoutMoment = cardLayoutMoment;
    this.tvClockMoment = tvClockMoment;
    this.tvMoment = tvMoment;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_moment, parent, false);
    // A null parent with attachToParent true throws from addView; a null parent with false just
    // inflates without any parent to supply layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMomentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is a cast of the root, not a lookup, so a non-CardView root throws ClassCastException
      // and no id check can report it.
      CardView cardLayoutMoment = (CardView) rootView;

      id = R.id.tv_clock_moment;
      TextView tvClockMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvClockMoment == null) {
        break missingId;
      }

      // Reached only when tv_clock_moment was found; if tv_moment is missing, id still holds
      // R.id.tv_moment for the message below.
      id = R.id.tv_moment;
      TextView tvMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoment == null) {
        break missingId;
      }

      return new ListItemMomentBinding((CardView) rootView, cardLayoutMoment, tvClockMoment,
          tvMoment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
