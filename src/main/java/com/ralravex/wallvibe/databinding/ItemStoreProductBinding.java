/*
 * Inflates or wraps the store product item layout and looks up its buy button, description and
 * title by id, keeping them as final fields beside a card root. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor, so every instance holds all three
 * views non-null.
 */
package com.ralravex.wallvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralravex.wallvibe.R;

public final class ItemStoreProductBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding contract asks.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final TextView storeItemDescription;

  @NonNull
  public final TextView storeItemTitle;

  private ItemStoreProductBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnBuy, @NonNull TextView storeItemDescription,
      @NonNull TextView storeItemTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.storeItemDescription = storeItemDescription;
    this.storeItemTitle = storeItemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_ width and height attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. The parent is still passed so that the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.item_store_product, parent, false);
    if (attachToParent) {
      // This requires a non-null parent: calling with attachToParent true and a null parent throws
      // a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_buy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.store_item_description;
      TextView storeItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (storeItemDescription == null) {
        break missingId;
      }

      id = R.id.store_item_title;
      TextView storeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeItemTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a MaterialCardView. Any other root type gives a
      // ClassCastException, even after all three child views were found.
      return new ItemStoreProductBinding((MaterialCardView) rootView, btnBuy,
          storeItemDescription, storeItemTitle);
    }
    // id is reassigned before each lookup, so it still holds the id that failed. For example, with
    // the description missing it names store_item_description, not btn_buy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
