/*
 * Maps the include_pause layout to typed fields for its continue, exit and sound buttons, its logo
 * and the layout around it. inflate creates the layout and calls bind, and ActivityMainBinding
 * calls bind directly with the view under game_pause. bind resolves the ids in a fixed order and
 * either returns a binding with all five fields set or throws, naming the first id it could not
 * find.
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

    public final class IncludePauseBinding implements ViewBinding {
      private final FrameLayout rootView;

      @NonNull
      public final AppCompatButton continueButton;

      @NonNull
      public final AppCompatButton exitButton;

      @NonNull
      public final AppCompatImageView logo;

      @NonNull
      public final RectLayout logoLayout;

      @NonNull
      public final AppCompatButton songButton;

      /**
       * Private; bind is the only caller, so no field can be null.
       */
      private IncludePauseBinding(@NonNull FrameLayout rootView,
          @NonNull AppCompatButton continueButton, @NonNull AppCompatButton exitButton,
          @NonNull AppCompatImageView logo, @NonNull RectLayout logoLayout,
          @NonNull AppCompatButton songButton) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.exitButton = exitButton;
        this.logo = logo;
        this.logoLayout = logoLayout;
        this.songButton = songButton;
      }

      @Override
      @NonNull
      public FrameLayout getRoot() {
        return rootView;
      }

      @NonNull
      public static IncludePauseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
      }

      @NonNull
      public static IncludePauseBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view the layout's own root, and it
        // is added to parent afterwards only when attachToParent is true. parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.include_pause, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

      @NonNull
      public static IncludePauseBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its id below.
        int id;
        missingId: {
          id = R.id.continue_button;
          // The search covers only rootView's descendants, so this id, shared with the game over
          // layout, finds the pause screen's button when rootView is the pause screen's root.
          AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
          if (continueButton == null) {
            break missingId;
          }

          id = R.id.exit_button;
          AppCompatButton exitButton = ViewBindings.findChildViewById(rootView, id);
          if (exitButton == null) {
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

          // song_button is also used in the start layout, and that lookup stays separate because
          // it is scoped to this root.
          id = R.id.song_button;
          AppCompatButton songButton = ViewBindings.findChildViewById(rootView, id);
          if (songButton == null) {
            break missingId;
          }

          // The root view must be a FrameLayout; any other type throws ClassCastException here.
          return new IncludePauseBinding((FrameLayout) rootView, continueButton, exitButton, logo,
              logoLayout, songButton);
        }
        // id is the first of the five ids whose lookup came back empty, and the message gives its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
