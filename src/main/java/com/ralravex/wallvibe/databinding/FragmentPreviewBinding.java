/*
 * Binds the views of the fragment_preview layout to final fields: two bars, four buttons, an image
 * and two text views. Callers either inflate the layout through inflate or wrap an already
 * inflated root through bind; both paths end in bind. bind checks nine ids in a fixed order and
 * builds the binding only when every view was found. The first missing id is reported in a
 * NullPointerException, and a view of the wrong class fails with ClassCastException.
 */
package com.ralravex.wallvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralravex.wallvibe.R;

public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnDownload;

  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final MaterialButton btnSetWallpaper;

  @NonNull
  public final TextView previewCategory;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView previewName;

  @NonNull
  public final LinearLayout topBar;

  /**
   * The constructor is private and only stores references, so bind is the only way to build a
   * binding; every field is therefore non-null once construction has run.
   */
  private FragmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnDownload, @NonNull ImageButton btnFavorite,
      @NonNull MaterialButton btnSetWallpaper, @NonNull TextView previewCategory,
      @NonNull ImageView previewImage, @NonNull TextView previewName,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnFavorite = btnFavorite;
    this.btnSetWallpaper = btnSetWallpaper;
    this.previewCategory = previewCategory;
    this.previewImage = previewImage;
    this.previewName = previewName;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only determines the layout parameters; addView below
    // does the attaching and throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The nine lookups run from bottom_bar to top_bar, and the first null breaks out. For example,
    // if btn_favorite is missing, three lookups succeed, the fourth breaks, and btn_set_wallpaper
    // and the later views are never searched.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_download;
      ImageButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_set_wallpaper;
      // This view must be a MaterialButton, not just any button; the assignment casts the result,
      // so a plain Button under this id throws ClassCastException.
      MaterialButton btnSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnSetWallpaper == null) {
        break missingId;
      }

      id = R.id.preview_category;
      TextView previewCategory = ViewBindings.findChildViewById(rootView, id);
      if (previewCategory == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.preview_name;
      TextView previewName = ViewBindings.findChildViewById(rootView, id);
      if (previewName == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast here, so bind also requires it to be a ConstraintLayout.
      return new FragmentPreviewBinding((ConstraintLayout) rootView, bottomBar, btnBack,
          btnDownload, btnFavorite, btnSetWallpaper, previewCategory, previewImage, previewName,
          topBar);
    }
    // id names the view whose lookup returned null; getResourceName resolves it to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
