/*
 * Gives typed, direct access to the views of the bottom_sheet_pers layout. Both inflate methods
 * end in bind, and callers can also pass an already inflated root straight to bind. bind resolves
 * every required child in a fixed order and calls the private constructor only when all of them
 * were found, so a binding never holds a null view. If a child is absent, it throws
 * NullPointerException naming the first id that failed.
 */
package ru.lanvania.bookv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import ru.lanvania.bookv.R;

public final class BottomSheetPersBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is set once from a successful lookup in bind, so it stays non-null for the
   * life of the binding. Its declared type must match the view class in the layout, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView audiobook;

  @NonNull
  public final MaterialCardView book;

  @NonNull
  public final MaterialCardView btnGotovoPer;

  @NonNull
  public final EditText etAvtor;

  @NonNull
  public final EditText etName;

  @NonNull
  public final MaterialCardView film;

  @NonNull
  public final MaterialCardView serial;

  @NonNull
  public final TabLayout tabLayoutStyle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final View viewShadowAudiobook;

  @NonNull
  public final View viewShadowBook;

  @NonNull
  public final View viewShadowFilm;

  @NonNull
  public final View viewShadowSerial;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * checked for null.
   */
  private BottomSheetPersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView audiobook, @NonNull MaterialCardView book,
      @NonNull MaterialCardView btnGotovoPer, @NonNull EditText etAvtor, @NonNull EditText etName,
      @NonNull MaterialCardView film, @NonNull MaterialCardView serial,
      @NonNull TabLayout tabLayoutStyle, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull View viewShadowAudiobook,
      @NonNull View viewShadowBook, @NonNull View viewShadowFilm, @NonNull View viewShadowSerial) {
    this.rootView = rootView;
    this.audiobook = audiobook;
    this.book = book;
    this.btnGotovoPer = btnGotovoPer;
    this.etAvtor = etAvtor;
    this.etName = etName;
    this.film = film;
    this.serial = serial;
    this.tabLayoutStyle = tabLayoutStyle;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.viewShadowAudiobook = viewShadowAudiobook;
    this.viewShadowBook = viewShadowBook;
    this.viewShadowFilm = viewShadowFilm;
    this.viewShadowSerial = viewShadowSerial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot create layout params for the root, so the layout_
   * attributes on the layout's top element are dropped.
   */
  @NonNull
  public static BottomSheetPersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is left to the explicit
    // addView. For that reason attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_pers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPersBinding bind(@NonNull View rootView) {
    // Still holds the id being tried when a lookup breaks out, so the error names exactly that
    // view.
    int id;
    // Any break jumps past the return to the shared error path after the block.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one is
      // reported, for example audiobook ahead of book.
      id = R.id.audiobook;
      // Returns null when no view beneath rootView carries the id. The generic result is cast on
      // assignment, so a view of another class with this id throws ClassCastException instead of
      // breaking out.
      MaterialCardView audiobook = ViewBindings.findChildViewById(rootView, id);
      if (audiobook == null) {
        break missingId;
      }

      id = R.id.book;
      MaterialCardView book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.btn_gotovo_per;
      MaterialCardView btnGotovoPer = ViewBindings.findChildViewById(rootView, id);
      if (btnGotovoPer == null) {
        break missingId;
      }

      id = R.id.et_avtor;
      EditText etAvtor = ViewBindings.findChildViewById(rootView, id);
      if (etAvtor == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.film;
      MaterialCardView film = ViewBindings.findChildViewById(rootView, id);
      if (film == null) {
        break missingId;
      }

      id = R.id.serial;
      MaterialCardView serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      id = R.id.tabLayout_style;
      TabLayout tabLayoutStyle = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutStyle == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.view_shadow_audiobook;
      View viewShadowAudiobook = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowAudiobook == null) {
        break missingId;
      }

      id = R.id.view_shadow_book;
      View viewShadowBook = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBook == null) {
        break missingId;
      }

      id = R.id.view_shadow_film;
      View viewShadowFilm = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowFilm == null) {
        break missingId;
      }

      id = R.id.view_shadow_serial;
      View viewShadowSerial = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowSerial == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. A root that is some other ViewGroup fails
      // this cast.
      return new BottomSheetPersBinding((ConstraintLayout) rootView, audiobook, book, btnGotovoPer,
          etAvtor, etName, film, serial, tabLayoutStyle, textView, textView2, textView3, textView4,
          textView5, textView6, textView7, viewShadowAudiobook, viewShadowBook, viewShadowFilm,
          viewShadowSerial);
    }
    // getResourceName gives the package:type/entry form, so a missing audiobook view produces a
    // message ending in id/audiobook.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
