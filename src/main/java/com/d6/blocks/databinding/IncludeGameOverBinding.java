/*
 * Holds typed references to the five views of the include_game_over layout: an ad icon, continue
 * and restart buttons, a logo and the layout around it. A binding comes either from inflate, which
 * creates the layout, or from bind on an existing view tree, as ActivityMainBinding does with the
 * view under game_over. bind checks each id in turn and throws on the first absent one, so every
 * field of a returned binding is set.
 */
package com.d6.blocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.d6.blocks.R;
import com.d6.blocks.view.RectLayout;

    public final class IncludeGameOverBinding implements ViewBinding {
      private final FrameLayout rootView;

      @NonNull
      public final AppCompatImageView adIcon;

      @NonNull
      public final AppCompatButton continueButton;

      @NonNull
      public final AppCompatImageView logo;

      @NonNull
      public final RectLayout logoLayout;

      @NonNull
      public final AppCompatButton restartButton;

      /**
       * Private; bind is the only caller, and it passes views it has already found.
       */
      private IncludeGameOverBinding(@NonNull FrameLayout rootView,
          @NonNull AppCompatImageView adIcon, @NonNull AppCompatButton continueButton,
          @NonNull AppCompatImageView logo, @NonNull RectLayout logoLayout,
          @NonNull AppCompatButton restartButton) {
        this.rootView = rootView;
        this.adIcon = adIcon;
        this.continueButton = continueButton;
        this.logo = logo;
        this.logoLayout = logoLayout;
        this.restartButton = restartButton;
      }

      @Override
      @NonNull
      public FrameLayout getRoot() {
        return rootView;
      }

      @NonNull
      public static IncludeGameOverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
      }

      @NonNull
      public static IncludeGameOverBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that inflate returns the new view rather than the parent; the view
        // is then added by hand only when asked. If attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.include_game_over, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

      @NonNull
      public static IncludeGameOverBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its id below.
        int id;
        missingId: {
          id = R.id.ad_icon;
          // Lookups search only below rootView. The logo, logo_layout and continue_button ids also
          // occur in the pause layout, and when bound from ActivityMainBinding they still resolve
          // to this screen's views.
          AppCompatImageView adIcon = ViewBindings.findChildViewById(rootView, id);
          if (adIcon == null) {
            break missingId;
          }

          id = R.id.continue_button;
          AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
          if (continueButton == null) {
            break missingId;
          }

          id = R.id.logo;
          AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
          if (logo == null) {
            break missingId;
          }

          id = R.id.logo_layout;
          RectLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
          if (logoLayout == null) {
            break missingId;
          }

          id = R.id.restart_button;
          AppCompatButton restartButton = ViewBindings.findChildViewById(rootView, id);
          if (restartButton == null) {
            break missingId;
          }

          // A root that is not a FrameLayout throws ClassCastException here.
          return new IncludeGameOverBinding((FrameLayout) rootView, adIcon, continueButton, logo,
              logoLayout, restartButton);
        }
        // Reached only through a break, with id set to the lookup that failed; for example, a
        // layout lacking restart_button yields a message ending in that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
