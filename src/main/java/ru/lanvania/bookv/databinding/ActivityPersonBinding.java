/*
 * Binds the views of the activity_person layout to typed fields. inflate builds
 * R.layout.activity_person and passes its root to bind. bind looks up each of the 13 required ids
 * in order and either returns a binding with every field set or throws a NullPointerException
 * naming the first id that is missing. The root must be a ConstraintLayout, because bind casts it
 * to that class when building the result.
 */
package ru.lanvania.bookv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.lanvania.bookv.R;

public final class ActivityPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardViewPlot;

  @NonNull
  public final CardView cardViewStart;

  /**
   * gotovoBtn is bound as a plain View, so only View methods such as setOnClickListener are
   * available on it without a cast.
   */
  @NonNull
  public final View gotovoBtn;

  @NonNull
  public final FrameLayout holderCamera;

  @NonNull
  public final ImageView imageViewPerson;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialCardView materialCardView10;

  @NonNull
  public final EditText textDescPerson;

  @NonNull
  public final EditText textNamePerson;

  @NonNull
  public final AutoCompleteTextView textRol;

  @NonNull
  public final TextView textView3;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, which is the class
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores references. Three adjacent CardView parameters could be swapped without a compile
   * error, so the argument order in bind must line up with this list.
   */
  private ActivityPersonBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView3,
      @NonNull CardView cardViewPlot, @NonNull CardView cardViewStart, @NonNull View gotovoBtn,
      @NonNull FrameLayout holderCamera, @NonNull ImageView imageViewPerson,
      @NonNull LinearLayout linearLayout, @NonNull MaterialCardView materialCardView10,
      @NonNull EditText textDescPerson, @NonNull EditText textNamePerson,
      @NonNull AutoCompleteTextView textRol, @NonNull TextView textView3, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.cardViewPlot = cardViewPlot;
    this.cardViewStart = cardViewStart;
    this.gotovoBtn = gotovoBtn;
    this.holderCamera = holderCamera;
    this.imageViewPerson = imageViewPerson;
    this.linearLayout = linearLayout;
    this.materialCardView10 = materialCardView10;
    this.textDescPerson = textDescPerson;
    this.textNamePerson = textNamePerson;
    this.textRol = textRol;
    this.textView3 = textView3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. parent is
   * passed to the inflater even when not attaching, so the root gets layout params built for that
   * parent.
   */
  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each break leaves id holding the id just looked up. Example: if cardView3 through
    // holder_camera exist but imageView_person does not, the message names imageView_person and
    // the remaining seven ids are never checked.
    missingId: {
      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.card_view_plot;
      CardView cardViewPlot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPlot == null) {
        break missingId;
      }

      id = R.id.card_view_start;
      CardView cardViewStart = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStart == null) {
        break missingId;
      }

      id = R.id.gotovo_btn;
      View gotovoBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotovoBtn == null) {
        break missingId;
      }

      id = R.id.holder_camera;
      FrameLayout holderCamera = ViewBindings.findChildViewById(rootView, id);
      if (holderCamera == null) {
        break missingId;
      }

      id = R.id.imageView_person;
      ImageView imageViewPerson = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPerson == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.materialCardView10;
      MaterialCardView materialCardView10 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView10 == null) {
        break missingId;
      }

      id = R.id.text_desc_person;
      EditText textDescPerson = ViewBindings.findChildViewById(rootView, id);
      if (textDescPerson == null) {
        break missingId;
      }

      id = R.id.text_name_person;
      EditText textNamePerson = ViewBindings.findChildViewById(rootView, id);
      if (textNamePerson == null) {
        break missingId;
      }

      id = R.id.text_rol;
      // Because findChildViewById is generic, a view of another class under text_rol fails with a
      // ClassCastException at this assignment rather than with the missing-view message.
      AutoCompleteTextView textRol = ViewBindings.findChildViewById(rootView, id);
      if (textRol == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all 13 lookups succeed. The ConstraintLayout cast happens here, after
      // every lookup.
      return new ActivityPersonBinding((ConstraintLayout) rootView, cardView3, cardViewPlot,
          cardViewStart, gotovoBtn, holderCamera, imageViewPerson, linearLayout, materialCardView10,
          textDescPerson, textNamePerson, textRol, textView3, toolbar);
    }
    // The id is turned into its resource name for the message, and the failure is raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
