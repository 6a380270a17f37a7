/*
 * Binds the fragment_password_add layout to final, typed references to its root ConstraintLayout
 * and forty-two descendant views, so callers never look up these ids themselves. Both inflate
 * overloads build the view tree with LayoutInflater and then pass its root to bind. bind can also
 * be called directly on a tree that was inflated elsewhere. bind looks up every id in a fixed
 * order and calls the private constructor only after all of them are found, so a built instance
 * never holds a null view. The first id that cannot be found stops the search and is reported by
 * resource name in a NullPointerException.
 */
package ru.lanvania.bookv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lanvania.bookv.R;

/**
 * One instance belongs to one inflated tree. The references are final and are never refreshed, so
 * a new binding is needed whenever the layout is inflated again.
 */
public final class FragmentPasswordAddBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null once constructed, because bind returns only after it has
   * found every id.
   */
  @NonNull
  public final FrameLayout overlayView;

  /**
   * Four plain Views, fetched by p_no_1 to p_no_4. The pOff and pOn groups below follow the same
   * four-item pattern with their own ids.
   */
  @NonNull
  public final View pNo1;

  @NonNull
  public final View pNo2;

  @NonNull
  public final View pNo3;

  @NonNull
  public final View pNo4;

  @NonNull
  public final View pOff1;

  @NonNull
  public final View pOff2;

  @NonNull
  public final View pOff3;

  @NonNull
  public final View pOff4;

  @NonNull
  public final View pOn1;

  @NonNull
  public final View pOn2;

  @NonNull
  public final View pOn3;

  @NonNull
  public final View pOn4;

  /**
   * Ten TextViews matched to the ids text_0 to text_9, one for one, so textN always belongs to
   * text_N.
   */
  @NonNull
  public final TextView text0;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  @NonNull
  public final TextView textCanel;

  /**
   * Typed as ImageView even though its name starts with text, because bind fetches text_clear with
   * that target type.
   */
  @NonNull
  public final ImageView textClear;

  /**
   * Three TextViews for text_name, text_name2 and text_name3.
   */
  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textName2;

  @NonNull
  public final TextView textName3;

  @NonNull
  public final View view7;

  /**
   * CardViews matched to view_anim_0 to view_anim_9. The same index pairs each card with the
   * TextView of that number above.
   */
  @NonNull
  public final CardView viewAnim0;

  @NonNull
  public final CardView viewAnim1;

  @NonNull
  public final CardView viewAnim2;

  @NonNull
  public final CardView viewAnim3;

  @NonNull
  public final CardView viewAnim4;

  @NonNull
  public final CardView viewAnim5;

  @NonNull
  public final CardView viewAnim6;

  @NonNull
  public final CardView viewAnim7;

  @NonNull
  public final CardView viewAnim8;

  @NonNull
  public final CardView viewAnim9;

  @NonNull
  public final CardView viewAnimCanel;

  @NonNull
  public final CardView viewAnimClear;

  @NonNull
  public final View viewPasword;

  /**
   * Private, and called only from bind once every lookup has succeeded. The arguments come in the
   * same order as the fields, so any change to the parameter list must be matched in the call
   * inside bind.
   */
  private FragmentPasswordAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout overlayView, @NonNull View pNo1, @NonNull View pNo2, @NonNull View pNo3,
      @NonNull View pNo4, @NonNull View pOff1, @NonNull View pOff2, @NonNull View pOff3,
      @NonNull View pOff4, @NonNull View pOn1, @NonNull View pOn2, @NonNull View pOn3,
      @NonNull View pOn4, @NonNull TextView text0, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView text6, @NonNull TextView text7, @NonNull TextView text8,
      @NonNull TextView text9, @NonNull TextView textCanel, @NonNull ImageView textClear,
      @NonNull TextView textName, @NonNull TextView textName2, @NonNull TextView textName3,
      @NonNull View view7, @NonNull CardView viewAnim0, @NonNull CardView viewAnim1,
      @NonNull CardView viewAnim2, @NonNull CardView viewAnim3, @NonNull CardView viewAnim4,
      @NonNull CardView viewAnim5, @NonNull CardView viewAnim6, @NonNull CardView viewAnim7,
      @NonNull CardView viewAnim8, @NonNull CardView viewAnim9, @NonNull CardView viewAnimCanel,
      @NonNull CardView viewAnimClear, @NonNull View viewPasword) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.pNo1 = pNo1;
    this.pNo2 = pNo2;
    this.pNo3 = pNo3;
    this.pNo4 = pNo4;
    this.pOff1 = pOff1;
    this.pOff2 = pOff2;
    this.pOff3 = pOff3;
    this.pOff4 = pOff4;
    this.pOn1 = pOn1;
    this.pOn2 = pOn2;
    this.pOn3 = pOn3;
    this.pOn4 = pOn4;
    this.text0 = text0;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.textCanel = textCanel;
    this.textClear = textClear;
    this.textName = textName;
    this.textName2 = textName2;
    this.textName3 = textName3;
    this.view7 = view7;
    this.viewAnim0 = viewAnim0;
    this.viewAnim1 = viewAnim1;
    this.viewAnim2 = viewAnim2;
    this.viewAnim3 = viewAnim3;
    this.viewAnim4 = viewAnim4;
    this.viewAnim5 = viewAnim5;
    this.viewAnim6 = viewAnim6;
    this.viewAnim7 = viewAnim7;
    this.viewAnim8 = viewAnim8;
    this.viewAnim9 = viewAnim9;
    this.viewAnimCanel = viewAnimCanel;
    this.viewAnimClear = viewAnimClear;
    this.viewPasword = viewPasword;
  }

  /**
   * Returns the same object that bind received. It is the view a fragment would hand back as its
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. In that case LayoutInflater ignores the layout
   * parameters declared on the root element, and the caller must supply them when adding the view.
   */
  @NonNull
  public static FragmentPasswordAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the parent is still used during inflation to build the root's layout
   * parameters, even when attachToParent is false.
   */
  @NonNull
  public static FragmentPasswordAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. bind needs that root for its ConstraintLayout cast and its lookups.
    View root = inflater.inflate(R.layout.fragment_password_add, parent, false);
    // Attaching is done by hand after inflation. Passing attachToParent as true with a null parent
    // therefore fails at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each required id through ViewBindings.findChildViewById.
   * It either returns a complete binding or throws, and never returns a partly filled one.
   */
  @NonNull
  public static FragmentPasswordAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this labeled block
    // with that id still set. A successful run leaves the block through the return statement, so
    // the code after the block runs only on failure.
    missingId: {
      id = R.id.overlay_view;
      FrameLayout overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.p_no_1;
      View pNo1 = ViewBindings.findChildViewById(rootView, id);
      if (pNo1 == null) {
        break missingId;
      }

      id = R.id.p_no_2;
      View pNo2 = ViewBindings.findChildViewById(rootView, id);
      if (pNo2 == null) {
        break missingId;
      }

      id = R.id.p_no_3;
      View pNo3 = ViewBindings.findChildViewById(rootView, id);
      if (pNo3 == null) {
        break missingId;
      }

      id = R.id.p_no_4;
      View pNo4 = ViewBindings.findChildViewById(rootView, id);
      if (pNo4 == null) {
        break missingId;
      }

      id = R.id.p_off_1;
      View pOff1 = ViewBindings.findChildViewById(rootView, id);
      if (pOff1 == null) {
        break missingId;
      }

      id = R.id.p_off_2;
      View pOff2 = ViewBindings.findChildViewById(rootView, id);
      if (pOff2 == null) {
        break missingId;
      }

      id = R.id.p_off_3;
      View pOff3 = ViewBindings.findChildViewById(rootView, id);
      if (pOff3 == null) {
        break missingId;
      }

      id = R.id.p_off_4;
      View pOff4 = ViewBindings.findChildViewById(rootView, id);
      if (pOff4 == null) {
        break missingId;
      }

      id = R.id.p_on_1;
      View pOn1 = ViewBindings.findChildViewById(rootView, id);
      if (pOn1 == null) {
        break missingId;
      }

      id = R.id.p_on_2;
      View pOn2 = ViewBindings.findChildViewById(rootView, id);
      if (pOn2 == null) {
        break missingId;
      }

      id = R.id.p_on_3;
      View pOn3 = ViewBindings.findChildViewById(rootView, id);
      if (pOn3 == null) {
        break missingId;
      }

      id = R.id.p_on_4;
      View pOn4 = ViewBindings.findChildViewById(rootView, id);
      if (pOn4 == null) {
        break missingId;
      }

      id = R.id.text_0;
      TextView text0 = ViewBindings.findChildViewById(rootView, id);
      if (text0 == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text_6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text_7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text_8;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text_9;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.text_canel;
      TextView textCanel = ViewBindings.findChildViewById(rootView, id);
      if (textCanel == null) {
        break missingId;
      }

      id = R.id.text_clear;
      ImageView textClear = ViewBindings.findChildViewById(rootView, id);
      if (textClear == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_name2;
      TextView textName2 = ViewBindings.findChildViewById(rootView, id);
      if (textName2 == null) {
        break missingId;
      }

      id = R.id.text_name3;
      TextView textName3 = ViewBindings.findChildViewById(rootView, id);
      if (textName3 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view_anim_0;
      CardView viewAnim0 = ViewBindings.findChildViewById(rootView, id);
      if (viewAnim0 == null) {
        break missingId;
      }

      id = R.id.view_anim_1;
      CardView viewAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAnim1 == null) {
        break missingId;
      }

      id = R.id.view_anim_2;
      CardView viewAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAnim2 == null) {
        break missingId;
      }

      id = R.id.view_anim_3;
      CardView viewAnim3 = ViewBindings.findChildViewById(rootView, id);
      if (viewAnim3 == null) {
        break missingId;
      }

      id = R.id.view_anim_4;
      CardView viewAnim4 = ViewBindings.findChildViewById(rootView, id);
      if (viewAnim4 == null) {
        break missingId;
      }

      id = R.id.view_anim_5;
      CardView viewAnim5 = ViewBindings.findChildViewById(rootView, id);
      if (viewAnim5 == null) {
        break missingId;
      }

      id = R.id.view_anim_6;
      CardView viewAnim6 = ViewBindings.findChildViewById(rootView, id);
      if (viewAnim6 == null) {
        break missingId;
      }

      id = R.id.view_anim_7;
      CardView viewAnim7 = ViewBindings.findChildViewById(rootView, id);
      if (viewAnim7 == null) {
        break missingId;
      }

      id = R.id.view_anim_8;
      CardView viewAnim8 = ViewBindings.findChildViewById(rootView, id);
      if (viewAnim8 == null) {
        break missingId;
      }

      id = R.id.view_anim_9;
      CardView viewAnim9 = ViewBindings.findChildViewById(rootView, id);
      if (viewAnim9 == null) {
        break missingId;
      }

      id = R.id.view_anim_canel;
      CardView viewAnimCanel = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimCanel == null) {
        break missingId;
      }

      id = R.id.view_anim_clear;
      CardView viewAnimClear = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimClear == null) {
        break missingId;
      }

      id = R.id.view_pasword;
      View viewPasword = ViewBindings.findChildViewById(rootView, id);
      if (viewPasword == null) {
        break missingId;
      }

      // This cast is reached only after every lookup has succeeded. A root that is not a
      // ConstraintLayout then fails with a ClassCastException, not with the missing-view error.
      return new FragmentPasswordAddBinding((ConstraintLayout) rootView, overlayView, pNo1, pNo2,
          pNo3, pNo4, pOff1, pOff2, pOff3, pOff4, pOn1, pOn2, pOn3, pOn4, text0, text1, text2,
          text3, text4, text5, text6, text7, text8, text9, textCanel, textClear, textName,
          textName2, textName3, view7, viewAnim0, viewAnim1, viewAnim2, viewAnim3, viewAnim4,
          viewAnim5, viewAnim6, viewAnim7, viewAnim8, viewAnim9, viewAnimCanel, viewAnimClear,
          viewPasword);
    }
    // Example: if p_no_3 and text_5 are both absent, the search stops at p_no_3 because it comes
    // first in the order. The message therefore names the entry in package:type/entry form, ending
    // in id/p_no_3, and text_5 is not mentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
