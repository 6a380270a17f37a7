/*
 * Binds the views of the activity_password layout to typed fields, so callers need not look up ids
 * one by one. A caller gets an instance from inflate, which builds R.layout.activity_password and
 * hands its root to bind, or from bind directly on a view that already holds that layout. bind
 * looks up each required id in a fixed order. It then either returns a binding with every field
 * set or throws a NullPointerException naming the first id it could not find, so no field is ever
 * left null. An instance holds only final references and never changes after construction.
 */
package ru.lanvania.bookv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
 * Every field is final and set once by the private constructor, which only bind calls, so one
 * binding always refers to the view objects found in a single layout instance.
 */
public final class ActivityPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
   * supplied root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton fingerBtn;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView imageFon;

  @NonNull
  public final ImageView imageFonBackground;

  /**
   * pNo, pOff and pOn plus the pOn..T views are plain View fields numbered 1 to 4, matching the
   * p_no_N, p_off_N, p_on_N and p_on_N_t ids looked up in bind. There is no array, so code that
   * picks one by position must map the number to the matching field by hand.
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
  public final View pOn1T;

  @NonNull
  public final View pOn2;

  @NonNull
  public final View pOn2T;

  @NonNull
  public final View pOn3;

  @NonNull
  public final View pOn3T;

  @NonNull
  public final View pOn4;

  @NonNull
  public final View pOn4T;

  /**
   * text0 to text9 are bound to ids text_0 to text_9 as separate fields, so code that handles them
   * by digit has to map each digit to its field itself.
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

  /**
   * textClear is bound as an ImageView, not a TextView. Changing its class in the layout means
   * changing this field, the constructor parameter and the variable in bind together.
   */
  @NonNull
  public final ImageView textClear;

  @NonNull
  public final TextView textName;

  @NonNull
  public final View view7;

  /**
   * viewAnim0 to viewAnim9, viewAnimClear and viewAnimFinger are all CardViews bound to the
   * matching view_anim_* ids.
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
  public final CardView viewAnimClear;

  @NonNull
  public final CardView viewAnimFinger;

  @NonNull
  public final View viewPasword;

  @NonNull
  public final View viewPaswordP;

  @NonNull
  public final View viewPaswordShadow;

  @NonNull
  public final View viewSh;

  /**
   * Only stores what it is given and checks nothing, relying on bind to have rejected every null
   * first. Many parameters share the type View or CardView, so the argument list in bind must
   * follow this order exactly; a swap would compile and silently bind the wrong view.
   */
  private ActivityPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton fingerBtn,
      @NonNull ImageView iconStart, @NonNull ImageView imageFon,
      @NonNull ImageView imageFonBackground, @NonNull View pNo1, @NonNull View pNo2,
      @NonNull View pNo3, @NonNull View pNo4, @NonNull View pOff1, @NonNull View pOff2,
      @NonNull View pOff3, @NonNull View pOff4, @NonNull View pOn1, @NonNull View pOn1T,
      @NonNull View pOn2, @NonNull View pOn2T, @NonNull View pOn3, @NonNull View pOn3T,
      @NonNull View pOn4, @NonNull View pOn4T, @NonNull TextView text0, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7,
      @NonNull TextView text8, @NonNull TextView text9, @NonNull ImageView textClear,
      @NonNull TextView textName, @NonNull View view7, @NonNull CardView viewAnim0,
      @NonNull CardView viewAnim1, @NonNull CardView viewAnim2, @NonNull CardView viewAnim3,
      @NonNull CardView viewAnim4, @NonNull CardView viewAnim5, @NonNull CardView viewAnim6,
      @NonNull CardView viewAnim7, @NonNull CardView viewAnim8, @NonNull CardView viewAnim9,
      @NonNull CardView viewAnimClear, @NonNull CardView viewAnimFinger, @NonNull View viewPasword,
      @NonNull View viewPaswordP, @NonNull View viewPaswordShadow, @NonNull View viewSh) {
    this.rootView = rootView;
    this.fingerBtn = fingerBtn;
    this.iconStart = iconStart;
    this.imageFon = imageFon;
    this.imageFonBackground = imageFonBackground;
    this.pNo1 = pNo1;
    this.pNo2 = pNo2;
    this.pNo3 = pNo3;
    this.pNo4 = pNo4;
    this.pOff1 = pOff1;
    this.pOff2 = pOff2;
    this.pOff3 = pOff3;
    this.pOff4 = pOff4;
    this.pOn1 = pOn1;
    this.pOn1T = pOn1T;
    this.pOn2 = pOn2;
    this.pOn2T = pOn2T;
    this.pOn3 = pOn3;
    this.pOn3T = pOn3T;
    this.pOn4 = pOn4;
    this.pOn4T = pOn4T;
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
    this.textClear = textClear;
    this.textName = textName;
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
    this.viewAnimClear = viewAnimClear;
    this.viewAnimFinger = viewAnimFinger;
    this.viewPasword = viewPasword;
    this.viewPaswordP = viewPaswordP;
    this.viewPaswordShadow = viewPaswordShadow;
    this.viewSh = viewSh;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view containing every bound
   * field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout params declared on the root in XML
   * are not applied; the caller decides where getRoot() goes.
   */
  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater with attachToRoot false so that LayoutInflater can build
   * layout params for the root from it, while attaching is done here separately. When
   * attachToParent is true, parent must be non-null because addView is called on it. The root is
   * added before bind runs, so if bind then throws, the root stays in parent.
   */
  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all 49 lookups under rootView succeed. rootView must also be a
   * ConstraintLayout, or the cast in the final return throws ClassCastException, and that happens
   * only after every lookup has passed.
   */
  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The labeled block gives every lookup one shared failure path: a break skips the constructor
    // call and lands on the throw. id is assigned just before each lookup, so it still holds the
    // id that was not found. Example: if finger_btn and icon_start exist but image_fon does not,
    // the third check breaks with id equal to R.id.image_fon, that name is reported, and no later
    // id is checked.
    missingId: {
      // This order decides which id is reported when several are missing. Reordering changes only
      // the message, not the result on success.
      id = R.id.finger_btn;
      // findChildViewById is generic, so the declared type of the variable fixes the expected
      // class. A view of another class under this id fails with a ClassCastException at this
      // assignment, not with the missing-view error below.
      ImageButton fingerBtn = ViewBindings.findChildViewById(rootView, id);
      if (fingerBtn == null) {
        break missingId;
      }

      id = R.id.icon_start;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.image_fon;
      ImageView imageFon = ViewBindings.findChildViewById(rootView, id);
      if (imageFon == null) {
        break missingId;
      }

      id = R.id.image_fon_background;
      ImageView imageFonBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageFonBackground == null) {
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

      id = R.id.p_on_1_t;
      View pOn1T = ViewBindings.findChildViewById(rootView, id);
      if (pOn1T == null) {
        break missingId;
      }

      id = R.id.p_on_2;
      View pOn2 = ViewBindings.findChildViewById(rootView, id);
      if (pOn2 == null) {
        break missingId;
      }

      id = R.id.p_on_2_t;
      View pOn2T = ViewBindings.findChildViewById(rootView, id);
      if (pOn2T == null) {
        break missingId;
      }

      id = R.id.p_on_3;
      View pOn3 = ViewBindings.findChildViewById(rootView, id);
      if (pOn3 == null) {
        break missingId;
      }

      id = R.id.p_on_3_t;
      View pOn3T = ViewBindings.findChildViewById(rootView, id);
      if (pOn3T == null) {
        break missingId;
      }

      id = R.id.p_on_4;
      View pOn4 = ViewBindings.findChildViewById(rootView, id);
      if (pOn4 == null) {
        break missingId;
      }

      id = R.id.p_on_4_t;
      View pOn4T = ViewBindings.findChildViewById(rootView, id);
      if (pOn4T == null) {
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

      id = R.id.view_anim_clear;
      CardView viewAnimClear = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimClear == null) {
        break missingId;
      }

      id = R.id.view_anim_finger;
      CardView viewAnimFinger = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimFinger == null) {
        break missingId;
      }

      id = R.id.view_pasword;
      View viewPasword = ViewBindings.findChildViewById(rootView, id);
      if (viewPasword == null) {
        break missingId;
      }

      id = R.id.view_pasword_p;
      View viewPaswordP = ViewBindings.findChildViewById(rootView, id);
      if (viewPaswordP == null) {
        break missingId;
      }

      id = R.id.view_pasword_shadow;
      View viewPaswordShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewPaswordShadow == null) {
        break missingId;
      }

      id = R.id.view_sh;
      View viewSh = ViewBindings.findChildViewById(rootView, id);
      if (viewSh == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so all constructor arguments are
      // non-null here.
      return new ActivityPasswordBinding((ConstraintLayout) rootView, fingerBtn, iconStart,
          imageFon, imageFonBackground, pNo1, pNo2, pNo3, pNo4, pOff1, pOff2, pOff3, pOff4, pOn1,
          pOn1T, pOn2, pOn2T, pOn3, pOn3T, pOn4, pOn4T, text0, text1, text2, text3, text4, text5,
          text6, text7, text8, text9, textClear, textName, view7, viewAnim0, viewAnim1, viewAnim2,
          viewAnim3, viewAnim4, viewAnim5, viewAnim6, viewAnim7, viewAnim8, viewAnim9,
          viewAnimClear, viewAnimFinger, viewPasword, viewPaswordP, viewPaswordShadow, viewSh);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // failure is raised as a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
