/*
 * Binds the activity_main layout's bottom navigation bar and two frame containers to final fields.
 * inflate builds the tree from the layout resource and passes the root to bind. bind finds the
 * three children by id in order and constructs the holder only when all are present; otherwise it
 * throws with the first missing id. getRoot returns the layout root typed as ConstraintLayout.
 */
package ru.lanvania.bookv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.lanvania.bookv.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FrameLayout holderFragmentMenu;

  @NonNull
  public final FrameLayout holderFragmentPassword;

  /**
   * Private, so instances come only from bind, after all three lookups have returned non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull FrameLayout holderFragmentMenu,
      @NonNull FrameLayout holderFragmentPassword) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.holderFragmentMenu = holderFragmentMenu;
    this.holderFragmentPassword = holderFragmentPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the parent only for building layout params; attaching, if asked, is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order is fixed: bottomNav first, then the menu holder, then the password holder. If
      // both holders are missing, only the menu holder's id appears in the message.
      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.holder_fragment_menu;
      FrameLayout holderFragmentMenu = ViewBindings.findChildViewById(rootView, id);
      if (holderFragmentMenu == null) {
        break missingId;
      }

      id = R.id.holder_fragment_password;
      FrameLayout holderFragmentPassword = ViewBindings.findChildViewById(rootView, id);
      if (holderFragmentPassword == null) {
        break missingId;
      }

      // The cast means the layout's root must be a ConstraintLayout, or this throws
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNav, holderFragmentMenu,
          holderFragmentPassword);
    }
    // id holds the value set just before the failed check, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
