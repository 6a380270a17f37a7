/*
 * Wraps the list_item_citat layout so callers get its root card and three text views as typed
 * fields instead of looking them up by id. Either inflate overload builds the view tree and passes
 * it to bind. bind finds each child, throws if one is absent, and hands the views to the private
 * constructor. Callers can also call bind directly on a tree they inflated themselves.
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

public final class ListItemCitatBinding implements ViewBinding {
  /**
   * Same object as cardLayoutCitat, because bind passes the root view for both parameters.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardLayoutCitat;

  @NonNull
  public final TextView tvCitat;

  @NonNull
  public final TextView tvCitatAvtor;

  @NonNull
  public final TextView tvClockCitat;

  private ListItemCitatBinding(@NonNull CardView rootView, @NonNull CardView cardLayoutCitat,
      @NonNull TextView tvCitat, @NonNull TextView tvCitatAvtor, @NonNull TextView tvClockCitat) {
    this.rootView = rootView;
    this.cardLayoutCitat = cardLayoutCitat;
    this.tvCitat = tvCitat;
    this.tvCitatAvtor = tvCitatAvtor;
    this.tvClockCitat = tvClockCitat;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCitatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCitatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view; attaching is
    // left to the check below so the view is added at most once.
    View root = inflater.inflate(R.layout.list_item_citat, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCitatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is the card, so a root that is not a CardView fails here with a
      // ClassCastException before any id lookup runs.
      CardView cardLayoutCitat = (CardView) rootView;

      // id always holds the id last tried, so after a break it names the first missing view; e.g.
      // if tv_citat is found but tv_citat_avtor is not, the message ends with the resource name of
      // tv_citat_avtor.
      id = R.id.tv_citat;
      TextView tvCitat = ViewBindings.findChildViewById(rootView, id);
      if (tvCitat == null) {
        break missingId;
      }

      id = R.id.tv_citat_avtor;
      TextView tvCitatAvtor = ViewBindings.findChildViewById(rootView, id);
      if (tvCitatAvtor == null) {
        break missingId;
      }

      id = R.id.tv_clock_citat;
      TextView tvClockCitat = ViewBindings.findChildViewById(rootView, id);
      if (tvClockCitat == null) {
        break missingId;
      }

      return new ListItemCitatBinding((CardView) rootView, cardLayoutCitat, tvCitat, tvCitatAvtor,
          tvClockCitat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
