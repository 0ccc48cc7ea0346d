/*
 * Binds the views of the fragment_browse layout to final fields, either by inflating that layout
 * or by looking the views up under an existing root. inflate always delegates to bind, and bind
 * checks six ids in a fixed order. It constructs the binding only after all six are found and
 * otherwise throws a NullPointerException naming the first absent id.
 */
package com.ralravex.wallvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ralravex.wallvibe.R;

public final class FragmentBrowseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView browseRecycler;

  @NonNull
  public final TextView browseTitle;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final ChipGroup chipGroupCategories;

  @NonNull
  public final HorizontalScrollView chipScroll;

  @NonNull
  public final TextView emptyState;

  private FragmentBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView browseRecycler, @NonNull TextView browseTitle, @NonNull Chip chipAll,
      @NonNull ChipGroup chipGroupCategories, @NonNull HorizontalScrollView chipScroll,
      @NonNull TextView emptyState) {
    this.rootView = rootView;
    this.browseRecycler = browseRecycler;
    this.browseTitle = browseTitle;
    this.chipAll = chipAll;
    this.chipGroupCategories = chipGroupCategories;
    this.chipScroll = chipScroll;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, if any, only shapes the layout parameters,
    // and addView below attaches the view, which fails when attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The checks run from browse_recycler through empty_state, and the first null leaves this
    // block. Only one id is reported: if chip_all and empty_state are both absent, the exception
    // names chip_all and empty_state is never searched.
    missingId: {
      id = R.id.browse_recycler;
      // The found view is cast to the declared type at this assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out of the block.
      RecyclerView browseRecycler = ViewBindings.findChildViewById(rootView, id);
      if (browseRecycler == null) {
        break missingId;
      }

      id = R.id.browse_title;
      TextView browseTitle = ViewBindings.findChildViewById(rootView, id);
      if (browseTitle == null) {
        break missingId;
      }

      id = R.id.chip_all;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chip_group_categories;
      ChipGroup chipGroupCategories = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCategories == null) {
        break missingId;
      }

      id = R.id.chip_scroll;
      HorizontalScrollView chipScroll = ViewBindings.findChildViewById(rootView, id);
      if (chipScroll == null) {
        break missingId;
      }

      id = R.id.empty_state;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind requires the given view to be a
      // ConstraintLayout.
      return new FragmentBrowseBinding((ConstraintLayout) rootView, browseRecycler, browseTitle,
          chipAll, chipGroupCategories, chipScroll, emptyState);
    }
    // id still holds the value from the failed lookup, which getResourceName turns into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
