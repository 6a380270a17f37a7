/*
 * Holds the views of the activity_camera layout, resolved once so callers read fields instead of
 * searching the tree. Both inflate methods end in bind, which checks the 13 required ids in field
 * order. It builds the instance only when all of them are present; otherwise it throws with the
 * resource name of the first absent id. preview is a CameraX PreviewView, and several controls are
 * held as ImageView, MaterialCardView or plain View rather than button types.
 */
package ru.lanvania.bookv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.lanvania.bookv.R;

/**
 * Implements ViewBinding; getRoot returns the ConstraintLayout that was handed to bind.
 */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardPhot;

  @NonNull
  public final ImageView flash;

  @NonNull
  public final ImageView flash2;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final MaterialCardView imgCaptureBtn;

  @NonNull
  public final MaterialCardView materialCardView9;

  /**
   * phot and saveBtn are plain View fields, so any kind of view satisfies their lookups.
   */
  @NonNull
  public final View phot;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final View saveBtn;

  @NonNull
  public final ImageView switchBtn;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final Toolbar toolbarCamera;

  /**
   * Private and without checks: it relies on bind to have ruled out nulls, and its argument order
   * must match both the field list and bind's constructor call.
   */
  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardPhot, @NonNull ImageView flash, @NonNull ImageView flash2,
      @NonNull ImageView imagePreview, @NonNull MaterialCardView imgCaptureBtn,
      @NonNull MaterialCardView materialCardView9, @NonNull View phot, @NonNull PreviewView preview,
      @NonNull View saveBtn, @NonNull ImageView switchBtn, @NonNull TextView textView3,
      @NonNull TextView textView34, @NonNull Toolbar toolbarCamera) {
    this.rootView = rootView;
    this.cardPhot = cardPhot;
    this.flash = flash;
    this.flash2 = flash2;
    this.imagePreview = imagePreview;
    this.imgCaptureBtn = imgCaptureBtn;
    this.materialCardView9 = materialCardView9;
    this.phot = phot;
    this.preview = preview;
    this.saveBtn = saveBtn;
    this.switchBtn = switchBtn;
    this.textView3 = textView3;
    this.textView34 = textView34;
    this.toolbarCamera = toolbarCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The view is inflated unattached with parent's
   * layout parameters, then added by hand before bind, so a bind failure still leaves it attached.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break from any check skips the return and lands on the error path with id set to the
    // failing lookup. For example, a missing flash2 stops at the third check, after card_phot and
    // flash were found.
    missingId: {
      id = R.id.card_phot;
      MaterialCardView cardPhot = ViewBindings.findChildViewById(rootView, id);
      if (cardPhot == null) {
        break missingId;
      }

      id = R.id.flash;
      ImageView flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.flash2;
      ImageView flash2 = ViewBindings.findChildViewById(rootView, id);
      if (flash2 == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.img_capture_btn;
      MaterialCardView imgCaptureBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgCaptureBtn == null) {
        break missingId;
      }

      id = R.id.materialCardView9;
      MaterialCardView materialCardView9 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView9 == null) {
        break missingId;
      }

      id = R.id.phot;
      View phot = ViewBindings.findChildViewById(rootView, id);
      if (phot == null) {
        break missingId;
      }

      id = R.id.preview;
      // The assignment casts the found view to PreviewView, so a different view class under
      // preview throws ClassCastException rather than the missing-view error.
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.save_btn;
      View saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      ImageView switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.toolbar_camera;
      Toolbar toolbarCamera = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCamera == null) {
        break missingId;
      }

      // The root cast runs only after all 13 lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityCameraBinding((ConstraintLayout) rootView, cardPhot, flash, flash2,
          imagePreview, imgCaptureBtn, materialCardView9, phot, preview, saveBtn, switchBtn,
          textView3, textView34, toolbarCamera);
    }
    // getResourceName gives the package:type/entry name, so the message reads like Missing
    // required view with ID: <package>:id/flash2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
