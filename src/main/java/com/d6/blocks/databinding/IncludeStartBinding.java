/*
 * Wraps the include_start layout with typed fields for its logo, the layout around it, the sound
 * button and the start button. inflate builds the layout and calls bind, which ActivityMainBinding
 * also calls directly with the view under game_start. bind finds the four views in a fixed order
 * and returns a fully set binding, or throws with the first absent id.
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

    public final class IncludeStartBinding implements ViewBinding {
      private final FrameLayout rootView;

      @NonNull
      public final AppCompatImageView logo;

      @NonNull
      public final RectLayout logoLayout;

      @NonNull
      public final AppCompatButton songButton;

      @NonNull
      public final AppCompatButton startButton;

      /**
       * Private, so every instance comes from bind with all four views found.
       */
      private IncludeStartBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView logo,
          @NonNull RectLayout logoLayout, @NonNull AppCompatButton songButton,
          @NonNull AppCompatButton startButton) {
        this.rootView = rootView;
        this.logo = logo;
        this.logoLayout = logoLayout;
        this.songButton = songButton;
        this.startButton = startButton;
      }

      @Override
      @NonNull
      public FrameLayout getRoot() {
        return rootView;
      }

      @NonNull
      public static IncludeStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
      }

      @NonNull
      public static IncludeStartBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so LayoutInflater returns the new view rather than parent; it is added
        // to parent afterwards only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.include_start, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

      @NonNull
      public static IncludeStartBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its id below.
        int id;
        missingId: {
          id = R.id.logo;
          // Searches only below rootView, so this logo is the start screen's, even though other
          // included screens use the same id.
          AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
          if (logo == null) {
            break missingId;
          }

          id = R.id.logo_layout;
          RectLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
          if (logoLayout == null) {
            break missingId;
          }

          id = R.id.song_button;
          AppCompatButton songButton = ViewBindings.findChildViewById(rootView, id);
          if (songButton == null) {
            break missingId;
          }

          id = R.id.start_button;
          AppCompatButton startButton = ViewBindings.findChildViewById(rootView, id);
          if (startButton == null) {
            break missingId;
          }

          // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
          return new IncludeStartBinding((FrameLayout) rootView, logo, logoLayout, songButton,
              startButton);
        }
        // If logo, logo_layout and song_button are found but start_button is not, id still holds
        // start_button, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
