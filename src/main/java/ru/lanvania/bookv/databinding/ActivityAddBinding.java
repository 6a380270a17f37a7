/*
 * Holds direct references to the views of the activity_add layout, so callers read fields instead
 * of searching the tree. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated tree to bind directly. bind looks
 * up each of the 46 required ids under the root in a fixed order. Only when every one is found
 * does it pass them all to the private constructor; otherwise it throws on the first absent id.
 * Once built, an instance never changes: every view field is final, and getRoot returns the
 * ConstraintLayout at the top of the tree.
 */
package ru.lanvania.bookv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lanvania.bookv.R;

/**
 * Implements ViewBinding so that code written against that interface can reach the root through
 * getRoot without knowing this concrete type.
 */
public final class ActivityAddBinding implements ViewBinding {
  /**
   * Top of the inflated tree; unlike the public view fields below, it is kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, not as a button type, so bind accepts any kind of view under add_btn;
   * callers need a cast to use anything beyond View methods.
   */
  @NonNull
  public final View addBtn;

  @NonNull
  public final ImageButton addBtnC;

  @NonNull
  public final ImageButton addBtnCom;

  @NonNull
  public final ImageButton addBtnL;

  @NonNull
  public final ImageButton addBtnM;

  @NonNull
  public final CardView cardButtonAdd;

  @NonNull
  public final CardView cardImage;

  /**
   * Backed by the id date_book_, with a trailing underscore, while dateBook1 and dateBook2 use
   * date_book1 and date_book2.
   */
  @NonNull
  public final TextView dateBook;

  @NonNull
  public final TextView dateBook1;

  @NonNull
  public final TextView dateBook2;

  @NonNull
  public final EditText editTextPlot;

  @NonNull
  public final TextView etNote;

  @NonNull
  public final TextView etTitle;

  @NonNull
  public final FrameLayout holderCamera;

  @NonNull
  public final FrameLayout holderStart;

  @NonNull
  public final ImageView imageFonBackground;

  @NonNull
  public final ImageView imageViewCover;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The five rating bars, like the five textviewStar fields, are separate required views; bind
   * fails if any single one is absent.
   */
  @NonNull
  public final RatingBar ratingBar1;

  @NonNull
  public final RatingBar ratingBar2;

  @NonNull
  public final RatingBar ratingBar3;

  @NonNull
  public final RatingBar ratingBar4;

  @NonNull
  public final RatingBar ratingBar5;

  @NonNull
  public final RecyclerView recyclerViewPerson;

  @NonNull
  public final TextView textFormat;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textviewCitat;

  @NonNull
  public final TextView textviewComment;

  @NonNull
  public final TextView textviewLich;

  @NonNull
  public final TextView textviewMoment;

  @NonNull
  public final TextView textviewPerson;

  @NonNull
  public final TextView textviewPlot;

  @NonNull
  public final TextView textviewStar1;

  @NonNull
  public final TextView textviewStar2;

  @NonNull
  public final TextView textviewStar3;

  @NonNull
  public final TextView textviewStar4;

  @NonNull
  public final TextView textviewStar5;

  @NonNull
  public final Toolbar toolbarAdd;

  @NonNull
  public final Toolbar toolbarAddPerson;

  @NonNull
  public final View view5;

  @NonNull
  public final View viewCitat;

  @NonNull
  public final View viewComment;

  @NonNull
  public final View viewLich;

  @NonNull
  public final View viewMoment;

  @NonNull
  public final View viewShadow;

  /**
   * Private, so bind is the only way to get an instance. It stores each argument in the field of
   * the same name without checks, relying on bind having already rejected null lookups. The
   * argument order matches both the field order and bind's lookup order, so adding a view means
   * changing all three places together.
   */
  private ActivityAddBinding(@NonNull ConstraintLayout rootView, @NonNull View addBtn,
      @NonNull ImageButton addBtnC, @NonNull ImageButton addBtnCom, @NonNull ImageButton addBtnL,
      @NonNull ImageButton addBtnM, @NonNull CardView cardButtonAdd, @NonNull CardView cardImage,
      @NonNull TextView dateBook, @NonNull TextView dateBook1, @NonNull TextView dateBook2,
      @NonNull EditText editTextPlot, @NonNull TextView etNote, @NonNull TextView etTitle,
      @NonNull FrameLayout holderCamera, @NonNull FrameLayout holderStart,
      @NonNull ImageView imageFonBackground, @NonNull ImageView imageViewCover,
      @NonNull LinearLayout linearLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull RatingBar ratingBar1, @NonNull RatingBar ratingBar2, @NonNull RatingBar ratingBar3,
      @NonNull RatingBar ratingBar4, @NonNull RatingBar ratingBar5,
      @NonNull RecyclerView recyclerViewPerson, @NonNull TextView textFormat,
      @NonNull TextView textView3, @NonNull TextView textviewCitat, @NonNull TextView textviewComment,
      @NonNull TextView textviewLich, @NonNull TextView textviewMoment,
      @NonNull TextView textviewPerson, @NonNull TextView textviewPlot,
      @NonNull TextView textviewStar1, @NonNull TextView textviewStar2,
      @NonNull TextView textviewStar3, @NonNull TextView textviewStar4,
      @NonNull TextView textviewStar5, @NonNull Toolbar toolbarAdd,
      @NonNull Toolbar toolbarAddPerson, @NonNull View view5, @NonNull View viewCitat,
      @NonNull View viewComment, @NonNull View viewLich, @NonNull View viewMoment,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addBtnC = addBtnC;
    this.addBtnCom = addBtnCom;
    this.addBtnL = addBtnL;
    this.addBtnM = addBtnM;
    this.cardButtonAdd = cardButtonAdd;
    this.cardImage = cardImage;
    this.dateBook = dateBook;
    this.dateBook1 = dateBook1;
    this.dateBook2 = dateBook2;
    this.editTextPlot = editTextPlot;
    this.etNote = etNote;
    this.etTitle = etTitle;
    this.holderCamera = holderCamera;
    this.holderStart = holderStart;
    this.imageFonBackground = imageFonBackground;
    this.imageViewCover = imageViewCover;
    this.linearLayout = linearLayout;
    this.nestedScrollView = nestedScrollView;
    this.ratingBar1 = ratingBar1;
    this.ratingBar2 = ratingBar2;
    this.ratingBar3 = ratingBar3;
    this.ratingBar4 = ratingBar4;
    this.ratingBar5 = ratingBar5;
    this.recyclerViewPerson = recyclerViewPerson;
    this.textFormat = textFormat;
    this.textView3 = textView3;
    this.textviewCitat = textviewCitat;
    this.textviewComment = textviewComment;
    this.textviewLich = textviewLich;
    this.textviewMoment = textviewMoment;
    this.textviewPerson = textviewPerson;
    this.textviewPlot = textviewPlot;
    this.textviewStar1 = textviewStar1;
    this.textviewStar2 = textviewStar2;
    this.textviewStar3 = textviewStar3;
    this.textviewStar4 = textviewStar4;
    this.textviewStar5 = textviewStar5;
    this.toolbarAdd = toolbarAdd;
    this.toolbarAddPerson = toolbarAddPerson;
    this.view5 = view5;
    this.viewCitat = viewCitat;
    this.viewComment = viewComment;
    this.viewLich = viewLich;
    this.viewMoment = viewMoment;
    this.viewShadow = viewShadow;
  }

  /**
   * Returns the same object that bind received, narrowed from View to ConstraintLayout by the cast
   * in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached; the caller must place getRoot() itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the null parent never reaches addView.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from
    // parent's type while leaving the view detached; attaching is then done by hand on the next
    // lines, before bind runs.
    View root = inflater.inflate(R.layout.activity_add, parent, false);
    // Attaching happens before bind, so if bind throws, root has still already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the activity_add ids, such as one inflated elsewhere. The
   * root itself must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: a break jumps past the return to the error path, with id still holding the
    // lookup that failed. For example, if add_btn through card_button_add are found but card_image
    // is not, the seventh check breaks out and the exception message names card_image.
    missingId: {
      // add_btn is checked first, so when several views are absent, only the earliest in this
      // order is reported.
      id = R.id.add_btn;
      View addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.add_btn_c;
      // findChildViewById searches the views beneath rootView, and its result is cast to the
      // declared type on assignment. A view of another class under this id therefore throws
      // ClassCastException here instead of reaching the null check.
      ImageButton addBtnC = ViewBindings.findChildViewById(rootView, id);
      if (addBtnC == null) {
        break missingId;
      }

      id = R.id.add_btn_com;
      ImageButton addBtnCom = ViewBindings.findChildViewById(rootView, id);
      if (addBtnCom == null) {
        break missingId;
      }

      id = R.id.add_btn_l;
      ImageButton addBtnL = ViewBindings.findChildViewById(rootView, id);
      if (addBtnL == null) {
        break missingId;
      }

      id = R.id.add_btn_m;
      ImageButton addBtnM = ViewBindings.findChildViewById(rootView, id);
      if (addBtnM == null) {
        break missingId;
      }

      id = R.id.card_button_add;
      CardView cardButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (cardButtonAdd == null) {
        break missingId;
      }

      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.date_book_;
      TextView dateBook = ViewBindings.findChildViewById(rootView, id);
      if (dateBook == null) {
        break missingId;
      }

      id = R.id.date_book1;
      TextView dateBook1 = ViewBindings.findChildViewById(rootView, id);
      if (dateBook1 == null) {
        break missingId;
      }

      id = R.id.date_book2;
      TextView dateBook2 = ViewBindings.findChildViewById(rootView, id);
      if (dateBook2 == null) {
        break missingId;
      }

      id = R.id.edit_text_plot;
      // editTextPlot is the only field typed EditText; the views under et_note and et_title only
      // have to be TextView.
      EditText editTextPlot = ViewBindings.findChildViewById(rootView, id);
      if (editTextPlot == null) {
        break missingId;
      }

      id = R.id.et_note;
      TextView etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_title;
      TextView etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.holder_camera;
      FrameLayout holderCamera = ViewBindings.findChildViewById(rootView, id);
      if (holderCamera == null) {
        break missingId;
      }

      id = R.id.holder_start;
      FrameLayout holderStart = ViewBindings.findChildViewById(rootView, id);
      if (holderStart == null) {
        break missingId;
      }

      id = R.id.image_fon_background;
      ImageView imageFonBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageFonBackground == null) {
        break missingId;
      }

      id = R.id.imageView_cover;
      ImageView imageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCover == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.ratingBar1;
      RatingBar ratingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar1 == null) {
        break missingId;
      }

      id = R.id.ratingBar2;
      RatingBar ratingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar2 == null) {
        break missingId;
      }

      id = R.id.ratingBar3;
      RatingBar ratingBar3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar3 == null) {
        break missingId;
      }

      id = R.id.ratingBar4;
      RatingBar ratingBar4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar4 == null) {
        break missingId;
      }

      id = R.id.ratingBar5;
      RatingBar ratingBar5 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar5 == null) {
        break missingId;
      }

      id = R.id.recyclerView_person;
      RecyclerView recyclerViewPerson = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPerson == null) {
        break missingId;
      }

      id = R.id.text_format;
      TextView textFormat = ViewBindings.findChildViewById(rootView, id);
      if (textFormat == null) {
        break missingId;
      }

      // Uses the same R.id.textView3 constant as a field in ActivityCameraBinding; each binding
      // looks it up separately, only under its own root.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textview_citat;
      TextView textviewCitat = ViewBindings.findChildViewById(rootView, id);
      if (textviewCitat == null) {
        break missingId;
      }

      id = R.id.textview_comment;
      TextView textviewComment = ViewBindings.findChildViewById(rootView, id);
      if (textviewComment == null) {
        break missingId;
      }

      id = R.id.textview_lich;
      TextView textviewLich = ViewBindings.findChildViewById(rootView, id);
      if (textviewLich == null) {
        break missingId;
      }

      id = R.id.textview_moment;
      TextView textviewMoment = ViewBindings.findChildViewById(rootView, id);
      if (textviewMoment == null) {
        break missingId;
      }

      id = R.id.textview_person;
      TextView textviewPerson = ViewBindings.findChildViewById(rootView, id);
      if (textviewPerson == null) {
        break missingId;
      }

      id = R.id.textview_plot;
      TextView textviewPlot = ViewBindings.findChildViewById(rootView, id);
      if (textviewPlot == null) {
        break missingId;
      }

      id = R.id.textview_star1;
      TextView textviewStar1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewStar1 == null) {
        break missingId;
      }

      id = R.id.textview_star2;
      TextView textviewStar2 = ViewBindings.findChildViewById(rootView, id);
      if (textviewStar2 == null) {
        break missingId;
      }

      id = R.id.textview_star3;
      TextView textviewStar3 = ViewBindings.findChildViewById(rootView, id);
      if (textviewStar3 == null) {
        break missingId;
      }

      id = R.id.textview_star4;
      TextView textviewStar4 = ViewBindings.findChildViewById(rootView, id);
      if (textviewStar4 == null) {
        break missingId;
      }

      id = R.id.textview_star5;
      TextView textviewStar5 = ViewBindings.findChildViewById(rootView, id);
      if (textviewStar5 == null) {
        break missingId;
      }

      // Two separate Toolbar views, toolbar_add and toolbar_add_person, are both required in the
      // same tree.
      id = R.id.toolbar_add;
      Toolbar toolbarAdd = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAdd == null) {
        break missingId;
      }

      id = R.id.toolbar_add_person;
      Toolbar toolbarAddPerson = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddPerson == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_citat;
      View viewCitat = ViewBindings.findChildViewById(rootView, id);
      if (viewCitat == null) {
        break missingId;
      }

      id = R.id.view_comment;
      View viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      id = R.id.view_lich;
      View viewLich = ViewBindings.findChildViewById(rootView, id);
      if (viewLich == null) {
        break missingId;
      }

      id = R.id.view_moment;
      View viewMoment = ViewBindings.findChildViewById(rootView, id);
      if (viewMoment == null) {
        break missingId;
      }

      // Last of the 46 lookups; reaching the return below means none of them came back null.
      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The cast narrows rootView to the layout's top-level type for the rootView field. It is
      // reached only after all lookups succeed, so a wrong root type is reported only when no view
      // is missing.
      return new ActivityAddBinding((ConstraintLayout) rootView, addBtn, addBtnC, addBtnCom,
          addBtnL, addBtnM, cardButtonAdd, cardImage, dateBook, dateBook1, dateBook2, editTextPlot,
          etNote, etTitle, holderCamera, holderStart, imageFonBackground, imageViewCover,
          linearLayout, nestedScrollView, ratingBar1, ratingBar2, ratingBar3, ratingBar4, ratingBar5,
          recyclerViewPerson, textFormat, textView3, textviewCitat, textviewComment, textviewLich,
          textviewMoment, textviewPerson, textviewPlot, textviewStar1, textviewStar2, textviewStar3,
          textviewStar4, textviewStar5, toolbarAdd, toolbarAddPerson, view5, viewCitat, viewComment,
          viewLich, viewMoment, viewShadow);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, such as <package>:id/card_image, so the message names the resource
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required id fails here, at binding time, with the resource name
    // attached, rather than later on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
