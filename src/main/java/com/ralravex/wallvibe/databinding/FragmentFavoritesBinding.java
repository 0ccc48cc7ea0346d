/*
 * Binds the fragment_favorites layout's required views to final fields, so code can reach them
 * without calling findViewById each time. The inflate overloads inflate the layout and hand the
 * root to bind. bind looks up three ids in order and builds the binding only if all three exist;
 * otherwise it throws a NullPointerException naming the missing one.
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

import com.ralravex.wallvibe.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final RecyclerView favoritesRecycler;

  @NonNull
  public final TextView favoritesTitle;

  private FragmentFavoritesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyState,
      @NonNull RecyclerView favoritesRecycler, @NonNull TextView favoritesTitle) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.favoritesRecycler = favoritesRecycler;
    this.favoritesTitle = favoritesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // empty_state is checked first, so a root that lacks both empty_state and favorites_title
    // reports empty_state. Each id is written to id before its lookup so the reporting code after
    // the block knows which one failed.
    missingId: {
      id = R.id.empty_state;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.favorites_recycler;
      RecyclerView favoritesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecycler == null) {
        break missingId;
      }

      id = R.id.favorites_title;
      TextView favoritesTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoritesTitle == null) {
        break missingId;
      }

      // Casting the root means that passing a view that is not a ConstraintLayout throws
      // ClassCastException even when all three children are present.
      return new FragmentFavoritesBinding((ConstraintLayout) rootView, emptyState, favoritesRecycler,
          favoritesTitle);
    }
    // Reached only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
