/*
 * Binds the fragment_audiobook layout, whose root is itself exposed as a field, along with a
 * RecyclerView and one other view. bind looks up the two children and throws NullPointerException
 * naming the first id it cannot find.
 */
package ru.lanvania.bookv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lanvania.bookv.R;

public final class FragmentAudiobookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so this field and getRoot return one instance.
   */
  @NonNull
  public final ConstraintLayout fragmentAudiobook;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view2;

  private FragmentAudiobookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentAudiobook, @NonNull RecyclerView recyclerView,
      @NonNull View view2) {
    this.rootView = rootView;
    this.fragmentAudiobook = fragmentAudiobook;
    this.recyclerView = recyclerView;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudiobookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudiobookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audiobook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudiobookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly without a lookup. If it is not a ConstraintLayout, this cast
      // throws ClassCastException before any id is checked.
      ConstraintLayout fragmentAudiobook = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      // Searches beneath the root; a view with this id that is not a RecyclerView fails the cast
      // on assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new FragmentAudiobookBinding((ConstraintLayout) rootView, fragmentAudiobook,
          recyclerView, view2);
    }
    // The message names the id of whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
