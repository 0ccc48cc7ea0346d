/*
 * Binds the views of the fragment_store layout to final fields: a restore button, a list and a
 * title. inflate inflates the layout and always passes the root to bind. bind looks up each of the
 * three ids in turn and calls the private constructor only after all are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.ralravex.wallvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralravex.wallvibe.R;

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRestore;

  @NonNull
  public final RecyclerView storeRecycler;

  @NonNull
  public final TextView storeTitle;

  private FragmentStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRestore, @NonNull RecyclerView storeRecycler,
      @NonNull TextView storeTitle) {
    this.rootView = rootView;
    this.btnRestore = btnRestore;
    this.storeRecycler = storeRecycler;
    this.storeTitle = storeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; when attachToParent is true, addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Lookups stop at the first null. For example, a root without store_recycler passes the
    // btn_restore check, breaks at store_recycler and reports that id, and store_title is never
    // checked.
    missingId: {
      id = R.id.btn_restore;
      // The result is cast to MaterialButton at this assignment, so a view of another class under
      // btn_restore throws ClassCastException.
      MaterialButton btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.store_recycler;
      RecyclerView storeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storeRecycler == null) {
        break missingId;
      }

      id = R.id.store_title;
      TextView storeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a ConstraintLayout root, even when all three
      // children exist.
      return new FragmentStoreBinding((ConstraintLayout) rootView, btnRestore, storeRecycler,
          storeTitle);
    }
    // Reached only by a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
