/*
 * Binds the comment_dialog layout to typed fields using the same inflate-then-bind sequence.
 * inflate builds the view tree without attaching it, optionally adds it to the parent, and hands
 * the root to bind. bind looks up sixteen children in a fixed order and constructs the binding
 * only when none are missing. Otherwise it throws NullPointerException with the resource name of
 * the first absent id.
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

public final class CommentDialogBinding implements ViewBinding {
  /**
   * The same view passed to bind; getRoot hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View canelBtnCtM;

  @NonNull
  public final EditText etAudioGlM;

  @NonNull
  public final EditText etAudioTmM;

  @NonNull
  public final EditText etCitatM;

  @NonNull
  public final EditText etSerilSerM;

  @NonNull
  public final EditText etSerilSezM;

  @NonNull
  public final EditText etSerilTimeM;

  @NonNull
  public final EditText etStrM;

  @NonNull
  public final EditText etTimeM;

  @NonNull
  public final View gotovoBtnCtM;

  /**
   * The lookup is confined to this layout's own tree, so sharing the id name with another dialog
   * layout causes no mix-up.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textviewM;

  /**
   * Only bind calls this, once no lookup returned null.
   */
  private CommentDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View canelBtnCtM,
      @NonNull EditText etAudioGlM, @NonNull EditText etAudioTmM, @NonNull EditText etCitatM,
      @NonNull EditText etSerilSerM, @NonNull EditText etSerilSezM, @NonNull EditText etSerilTimeM,
      @NonNull EditText etStrM, @NonNull EditText etTimeM, @NonNull View gotovoBtnCtM,
      @NonNull MaterialCardView materialCardView, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textviewM) {
    this.rootView = rootView;
    this.canelBtnCtM = canelBtnCtM;
    this.etAudioGlM = etAudioGlM;
    this.etAudioTmM = etAudioTmM;
    this.etCitatM = etCitatM;
    this.etSerilSerM = etSerilSerM;
    this.etSerilSezM = etSerilSezM;
    this.etSerilTimeM = etSerilTimeM;
    this.etStrM = etStrM;
    this.etTimeM = etTimeM;
    this.gotovoBtnCtM = gotovoBtnCtM;
    this.materialCardView = materialCardView;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textviewM = textviewM;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the next step and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDialogBinding bind(@NonNull View rootView) {
    // Left holding the failing id when a check breaks out.
    int id;
    // Breaking out of this labeled block is the single route to the error below.
    missingId: {
      // Checked first, so its absence is reported even if later views are missing too.
      id = R.id.canel_btn_ct_m;
      View canelBtnCtM = ViewBindings.findChildViewById(rootView, id);
      if (canelBtnCtM == null) {
        break missingId;
      }

      id = R.id.et_audio_gl_m;
      // Assignment casts the found view to EditText; a different class under this id raises
      // ClassCastException.
      EditText etAudioGlM = ViewBindings.findChildViewById(rootView, id);
      if (etAudioGlM == null) {
        break missingId;
      }

      id = R.id.et_audio_tm_m;
      EditText etAudioTmM = ViewBindings.findChildViewById(rootView, id);
      if (etAudioTmM == null) {
        break missingId;
      }

      id = R.id.et_citat_m;
      EditText etCitatM = ViewBindings.findChildViewById(rootView, id);
      if (etCitatM == null) {
        break missingId;
      }

      id = R.id.et_seril_ser_m;
      EditText etSerilSerM = ViewBindings.findChildViewById(rootView, id);
      if (etSerilSerM == null) {
        break missingId;
      }

      id = R.id.et_seril_sez_m;
      EditText etSerilSezM = ViewBindings.findChildViewById(rootView, id);
      if (etSerilSezM == null) {
        break missingId;
      }

      id = R.id.et_seril_time_m;
      EditText etSerilTimeM = ViewBindings.findChildViewById(rootView, id);
      if (etSerilTimeM == null) {
        break missingId;
      }

      id = R.id.et_str_m;
      EditText etStrM = ViewBindings.findChildViewById(rootView, id);
      if (etStrM == null) {
        break missingId;
      }

      id = R.id.et_time_m;
      EditText etTimeM = ViewBindings.findChildViewById(rootView, id);
      if (etTimeM == null) {
        break missingId;
      }

      id = R.id.gotovo_btn_ct_m;
      View gotovoBtnCtM = ViewBindings.findChildViewById(rootView, id);
      if (gotovoBtnCtM == null) {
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

      id = R.id.textviewM;
      TextView textviewM = ViewBindings.findChildViewById(rootView, id);
      if (textviewM == null) {
        break missingId;
      }

      // Reached only when all sixteen views exist. The root must also be a ConstraintLayout for
      // the cast to succeed.
      return new CommentDialogBinding((ConstraintLayout) rootView, canelBtnCtM, etAudioGlM,
          etAudioTmM, etCitatM, etSerilSerM, etSerilSezM, etSerilTimeM, etStrM, etTimeM,
          gotovoBtnCtM, materialCardView, textView11, textView12, textView4, textView5, textviewM);
    }
    // The message carries the full package:id/entry name, for example ending in id/et_citat_m when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
