/*
 * Binds the fragment_search layout to its root ConstraintLayout and four descendants: a CardView,
 * a RecyclerView, an appcompat SearchView and an appcompat Toolbar. The inflate overloads inflate
 * the layout without attaching it, optionally add it to a parent, and then call bind. bind returns
 * a complete binding or throws a NullPointerException that names the first missing id.
 */
package ru.lanvania.bookv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lanvania.bookv.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar3;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull RecyclerView recyclerViewSearch, @NonNull SearchView searchView,
      @NonNull Toolbar toolbar3) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.searchView = searchView;
    this.toolbar3 = toolbar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this return the layout root, which bind then casts
    // to ConstraintLayout. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order is cardView, recycler_view_search, search_view, toolbar3. If several ids
    // are missing, only the earliest is reported, because id keeps the value that was set just
    // before the failed lookup.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.recycler_view_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar3 == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. A root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new FragmentSearchBinding((ConstraintLayout) rootView, cardView, recyclerViewSearch,
          searchView, toolbar3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
