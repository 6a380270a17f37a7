/*
 * Wraps the list_item_person layout: the root card plus a nested card, two image views, two text
 * views and a plain view, each exposed as a final field. The inflate overloads create the tree and
 * defer to bind. bind looks up six children in a fixed order and treats the root itself as
 * cardLayoutPerson. It stops at the first absent id with a NullPointerException naming it, so only
 * a fully resolved tree reaches the private constructor.
 */
package ru.lanvania.bookv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lanvania.bookv.R;

public final class ListItemPersonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A child CardView found by R.id.card, distinct from the root card held in cardLayoutPerson.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final CardView cardLayoutPerson;

  @NonNull
  public final ImageView imagePerson;

  @NonNull
  public final ImageView plug;

  @NonNull
  public final TextView tvRol;

  @NonNull
  public final TextView tvTitlePerson;

  /**
   * Typed as a plain View, so bind accepts a view of any class under view_plug.
   */
  @NonNull
  public final View viewPlug;

  private ListItemPersonBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull CardView cardLayoutPerson, @NonNull ImageView imagePerson, @NonNull ImageView plug,
      @NonNull TextView tvRol, @NonNull TextView tvTitlePerson, @NonNull View viewPlug) {
    this.rootView = rootView;
    this.card = card;
    this.cardLayoutPerson = cardLayoutPerson;
    this.imagePerson = imagePerson;
    this.plug = plug;
    this.tvRol = tvRol;
    this.tvTitlePerson = tvTitlePerson;
    this.viewPlug = viewPlug;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_person, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPersonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The card lookup comes before the root cast, so a layout missing R.id.card reports that id
      // even if the root is also not a CardView.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Root cast; a root of another class throws ClassCastException here, after card was found.
      CardView cardLayoutPerson = (CardView) rootView;

      id = R.id.image_person;
      // The assignment casts the found view to ImageView, so a view of another class under
      // image_person throws ClassCastException rather than the missing-id error.
      ImageView imagePerson = ViewBindings.findChildViewById(rootView, id);
      if (imagePerson == null) {
        break missingId;
      }

      id = R.id.plug;
      ImageView plug = ViewBindings.findChildViewById(rootView, id);
      if (plug == null) {
        break missingId;
      }

      id = R.id.tv_rol;
      TextView tvRol = ViewBindings.findChildViewById(rootView, id);
      if (tvRol == null) {
        break missingId;
      }

      id = R.id.tv_title_person;
      TextView tvTitlePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePerson == null) {
        break missingId;
      }

      id = R.id.view_plug;
      View viewPlug = ViewBindings.findChildViewById(rootView, id);
      if (viewPlug == null) {
        break missingId;
      }

      return new ListItemPersonBinding((CardView) rootView, card, cardLayoutPerson, imagePerson,
          plug, tvRol, tvTitlePerson, viewPlug);
    }
    // id is the last id assigned, e.g. R.id.tv_rol when image_person and plug were found but
    // tv_rol was not, so the message names tv_rol's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
