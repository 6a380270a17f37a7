/*
 * Binds the citat_dialog layout into typed final fields, following the same inflate-then-bind path
 * as the other bindings. bind checks eighteen child ids one after another and builds the instance
 * only when every one resolves. On the first miss, it reports that id through a
 * NullPointerException. Several fields have plain View or card types rather than input types, so
 * callers use them only through those types.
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

import ru.lanvania.bookv.R;

public final class CitatDialogBinding implements ViewBinding {
  /**
   * The dialog's top view; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies bind. Callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View canelBtnCt;

  @NonNull
  public final EditText etAudioGl;

  @NonNull
  public final EditText etAudioTm;

  @NonNull
  public final EditText etAvtorC;

  @NonNull
  public final EditText etCitat;

  @NonNull
  public final EditText etSerilSer;

  @NonNull
  public final EditText etSerilSez;

  @NonNull
  public final EditText etSerilTime;

  @NonNull
  public final EditText etStr;

  @NonNull
  public final EditText etTime;

  /**
   * Like canelBtnCt, any view class is accepted here.
   */
  @NonNull
  public final View gotovoBtnCt;

  /**
   * R.id values are app-wide, but this lookup searches only beneath this layout's root. The same
   * id used in another layout therefore cannot be picked up here.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textview;

  /**
   * Reachable only from bind, after each argument passed its null check.
   */
  private CitatDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View canelBtnCt,
      @NonNull EditText etAudioGl, @NonNull EditText etAudioTm, @NonNull EditText etAvtorC,
      @NonNull EditText etCitat, @NonNull EditText etSerilSer, @NonNull EditText etSerilSez,
      @NonNull EditText etSerilTime, @NonNull EditText etStr, @NonNull EditText etTime,
      @NonNull View gotovoBtnCt, @NonNull MaterialCardView materialCardView,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textview) {
    this.rootView = rootView;
    this.canelBtnCt = canelBtnCt;
    this.etAudioGl = etAudioGl;
    this.etAudioTm = etAudioTm;
    this.etAvtorC = etAvtorC;
    this.etCitat = etCitat;
    this.etSerilSer = etSerilSer;
    this.etSerilSez = etSerilSez;
    this.etSerilTime = etSerilTime;
    this.etStr = etStr;
    this.etTime = etTime;
    this.gotovoBtnCt = gotovoBtnCt;
    this.materialCardView = materialCardView;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textview = textview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the root is added
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.citat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitatDialogBinding bind(@NonNull View rootView) {
    // Tracks the id under test, so the exception after the block names the view that was not
    // found.
    int id;
    // A break from any check skips the return and falls through to the exception.
    missingId: {
      // Order matters only for the error: with both canel_btn_ct and et_citat missing, the message
      // names canel_btn_ct.
      id = R.id.canel_btn_ct;
      View canelBtnCt = ViewBindings.findChildViewById(rootView, id);
      if (canelBtnCt == null) {
        break missingId;
      }

      id = R.id.et_audio_gl;
      // A view with this id but not an EditText fails the cast on assignment with
      // ClassCastException rather than reaching the missing-id path.
      EditText etAudioGl = ViewBindings.findChildViewById(rootView, id);
      if (etAudioGl == null) {
        break missingId;
      }

      id = R.id.et_audio_tm;
      EditText etAudioTm = ViewBindings.findChildViewById(rootView, id);
      if (etAudioTm == null) {
        break missingId;
      }

      id = R.id.et_avtor_c;
      EditText etAvtorC = ViewBindings.findChildViewById(rootView, id);
      if (etAvtorC == null) {
        break missingId;
      }

      id = R.id.et_citat;
      EditText etCitat = ViewBindings.findChildViewById(rootView, id);
      if (etCitat == null) {
        break missingId;
      }

      id = R.id.et_seril_ser;
      EditText etSerilSer = ViewBindings.findChildViewById(rootView, id);
      if (etSerilSer == null) {
        break missingId;
      }

      id = R.id.et_seril_sez;
      EditText etSerilSez = ViewBindings.findChildViewById(rootView, id);
      if (etSerilSez == null) {
        break missingId;
      }

      id = R.id.et_seril_time;
      EditText etSerilTime = ViewBindings.findChildViewById(rootView, id);
      if (etSerilTime == null) {
        break missingId;
      }

      id = R.id.et_str;
      EditText etStr = ViewBindings.findChildViewById(rootView, id);
      if (etStr == null) {
        break missingId;
      }

      id = R.id.et_time;
      EditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.gotovo_btn_ct;
      View gotovoBtnCt = ViewBindings.findChildViewById(rootView, id);
      if (gotovoBtnCt == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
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

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // All eighteen lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new CitatDialogBinding((ConstraintLayout) rootView, canelBtnCt, etAudioGl, etAudioTm,
          etAvtorC, etCitat, etSerilSer, etSerilSez, etSerilTime, etStr, etTime, gotovoBtnCt,
          materialCardView, textView11, textView12, textView13, textView4, textView5, textview);
    }
    // Turns the numeric id into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
