/*
 * Binds the views of the activity_dop layout to typed final fields, so callers reach them without
 * their own id lookups. Both inflate variants build the view tree from the layout resource and
 * hand its root to bind. bind resolves all nineteen child views by id in a fixed order and builds
 * the holder only when every one is present; otherwise it throws naming the first one absent.
 * Callers that already hold an inflated tree can call bind directly, and getRoot returns the root
 * typed as ConstraintLayout.
 */
package ru.lanvania.bookv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lanvania.bookv.R;

public final class ActivityDopBinding implements ViewBinding {
  /**
   * Root of the bound tree; private, reachable only through getRoot, and always the same object
   * that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are set once in the constructor and never reassigned, so each keeps
   * pointing at the view found during bind for the life of the holder.
   */
  @NonNull
  public final TextView audiobook;

  @NonNull
  public final TextView citat;

  @NonNull
  public final FrameLayout holderFragment;

  @NonNull
  public final RecyclerView recyclerViewCitat;

  @NonNull
  public final RecyclerView recyclerViewComment;

  @NonNull
  public final RecyclerView recyclerViewMoment;

  @NonNull
  public final TextView serial;

  @NonNull
  public final TextView str;

  @NonNull
  public final TextView textCitata;

  @NonNull
  public final TextView textCitata2;

  @NonNull
  public final TextView textCitata3;

  @NonNull
  public final TextView textCitata4;

  @NonNull
  public final TextView time;

  @NonNull
  public final Toolbar toolbarAdd;

  @NonNull
  public final ConstraintLayout viewAud;

  @NonNull
  public final ConstraintLayout viewSer;

  @NonNull
  public final ConstraintLayout viewStr;

  @NonNull
  public final ConstraintLayout viewTime;

  @NonNull
  public final ConstraintLayout viewTop;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null before construction.
   */
  private ActivityDopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView audiobook,
      @NonNull TextView citat, @NonNull FrameLayout holderFragment,
      @NonNull RecyclerView recyclerViewCitat, @NonNull RecyclerView recyclerViewComment,
      @NonNull RecyclerView recyclerViewMoment, @NonNull TextView serial, @NonNull TextView str,
      @NonNull TextView textCitata, @NonNull TextView textCitata2, @NonNull TextView textCitata3,
      @NonNull TextView textCitata4, @NonNull TextView time, @NonNull Toolbar toolbarAdd,
      @NonNull ConstraintLayout viewAud, @NonNull ConstraintLayout viewSer,
      @NonNull ConstraintLayout viewStr, @NonNull ConstraintLayout viewTime,
      @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.audiobook = audiobook;
    this.citat = citat;
    this.holderFragment = holderFragment;
    this.recyclerViewCitat = recyclerViewCitat;
    this.recyclerViewComment = recyclerViewComment;
    this.recyclerViewMoment = recyclerViewMoment;
    this.serial = serial;
    this.str = str;
    this.textCitata = textCitata;
    this.textCitata2 = textCitata2;
    this.textCitata3 = textCitata3;
    this.textCitata4 = textCitata4;
    this.time = time;
    this.toolbarAdd = toolbarAdd;
    this.viewAud = viewAud;
    this.viewSer = viewSer;
    this.viewStr = viewStr;
    this.viewTime = viewTime;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is requested: the parent is still used to
    // build the root's layout params, and the attach happens below via addView. A null parent with
    // attachToParent true reaches parent.addView and fails with NullPointerException, so a parent
    // is required whenever attaching.
    View root = inflater.inflate(R.layout.activity_dop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // attached to parent.
    return bind(root);
  }

  /**
   * Looks up each required child below rootView and stops at the first one absent, so the order of
   * lookups decides which id is reported when several are missing. Example: a tree that holds
   * audiobook but no citat exits after the second check and reports the citat id, without looking
   * at any later view.
   */
  @NonNull
  public static ActivityDopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.audiobook;
      TextView audiobook = ViewBindings.findChildViewById(rootView, id);
      if (audiobook == null) {
        break missingId;
      }

      id = R.id.citat;
      TextView citat = ViewBindings.findChildViewById(rootView, id);
      if (citat == null) {
        break missingId;
      }

      id = R.id.holder_fragment;
      FrameLayout holderFragment = ViewBindings.findChildViewById(rootView, id);
      if (holderFragment == null) {
        break missingId;
      }

      id = R.id.recycler_view_citat;
      RecyclerView recyclerViewCitat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCitat == null) {
        break missingId;
      }

      id = R.id.recycler_view_comment;
      RecyclerView recyclerViewComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComment == null) {
        break missingId;
      }

      id = R.id.recycler_view_moment;
      RecyclerView recyclerViewMoment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMoment == null) {
        break missingId;
      }

      id = R.id.serial;
      TextView serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      id = R.id.str;
      TextView str = ViewBindings.findChildViewById(rootView, id);
      if (str == null) {
        break missingId;
      }

      id = R.id.text_citata;
      TextView textCitata = ViewBindings.findChildViewById(rootView, id);
      if (textCitata == null) {
        break missingId;
      }

      id = R.id.text_citata2;
      TextView textCitata2 = ViewBindings.findChildViewById(rootView, id);
      if (textCitata2 == null) {
        break missingId;
      }

      id = R.id.text_citata3;
      TextView textCitata3 = ViewBindings.findChildViewById(rootView, id);
      if (textCitata3 == null) {
        break missingId;
      }

      id = R.id.text_citata4;
      TextView textCitata4 = ViewBindings.findChildViewById(rootView, id);
      if (textCitata4 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar_add;
      Toolbar toolbarAdd = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAdd == null) {
        break missingId;
      }

      id = R.id.view_aud;
      ConstraintLayout viewAud = ViewBindings.findChildViewById(rootView, id);
      if (viewAud == null) {
        break missingId;
      }

      id = R.id.view_ser;
      ConstraintLayout viewSer = ViewBindings.findChildViewById(rootView, id);
      if (viewSer == null) {
        break missingId;
      }

      id = R.id.view_str;
      ConstraintLayout viewStr = ViewBindings.findChildViewById(rootView, id);
      if (viewStr == null) {
        break missingId;
      }

      id = R.id.view_time;
      ConstraintLayout viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      id = R.id.view_top;
      ConstraintLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root type fails
      // here with ClassCastException even after all lookups have succeeded.
      return new ActivityDopBinding((ConstraintLayout) rootView, audiobook, citat, holderFragment,
          recyclerViewCitat, recyclerViewComment, recyclerViewMoment, serial, str, textCitata,
          textCitata2, textCitata3, textCitata4, time, toolbarAdd, viewAud, viewSer, viewStr,
          viewTime, viewTop);
    }
    // Reached only by a break, so id still holds the value assigned just before the failed check;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
