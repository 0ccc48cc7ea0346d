/*
 * Binds the wallpaper item layout. inflate builds the view tree, then bind looks up the favorite
 * button, category and name text, and thumbnail inside it, and fails if any of them is absent. The
 * result keeps the four child views and the card root as final fields. Since the constructor is
 * private and bind is its only caller, each instance has every view non-null.
 */
package com.ralravex.wallvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralravex.wallvibe.R;

public final class ItemWallpaperBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot from the ViewBinding interface.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final TextView wallpaperCategory;

  @NonNull
  public final TextView wallpaperName;

  @NonNull
  public final ImageView wallpaperThumbnail;

  private ItemWallpaperBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnFavorite, @NonNull TextView wallpaperCategory,
      @NonNull TextView wallpaperName, @NonNull ImageView wallpaperThumbnail) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.wallpaperCategory = wallpaperCategory;
    this.wallpaperName = wallpaperName;
    this.wallpaperThumbnail = wallpaperThumbnail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, which then returns the new root itself.
    // Attaching, if asked, is done by hand below.
    View root = inflater.inflate(R.layout.item_wallpaper, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order: favorite button, category, name, thumbnail. When several views
    // are missing, only the first in that order is reported.
    missingId: {
      id = R.id.btn_favorite;
      ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.wallpaper_category;
      TextView wallpaperCategory = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperCategory == null) {
        break missingId;
      }

      id = R.id.wallpaper_name;
      TextView wallpaperName = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperName == null) {
        break missingId;
      }

      id = R.id.wallpaper_thumbnail;
      ImageView wallpaperThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperThumbnail == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a MaterialCardView.
      return new ItemWallpaperBinding((MaterialCardView) rootView, btnFavorite, wallpaperCategory,
          wallpaperName, wallpaperThumbnail);
    }
    // getResourceName turns the failing id into a name of the form package:id/wallpaper_thumbnail,
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout lacking one of these ids fails as soon as an item is
    // inflated rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
