/*
 * Gives typed access to the eight views of the include_game layout: the base figures area, both
 * score texts, the header, footer, pause icon, play field and screen container. inflate creates
 * the layout and passes its root to bind. bind is also called directly by ActivityMainBinding on
 * the view it finds under game_field. bind looks up each view by id in a fixed order and either
 * returns a binding with every field set or throws, so a caller never sees a null field.
 */
package com.d6.blocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.d6.blocks.R;
import com.d6.blocks.view.AutoResizeTextView;
import com.d6.blocks.view.BaseFiguresLayout;
import com.d6.blocks.view.RectLayout;

    public final class IncludeGameBinding implements ViewBinding {
      private final ConstraintLayout rootView;

      @NonNull
      public final BaseFiguresLayout baseFigures;

      @NonNull
      public final AutoResizeTextView bestScore;

      @NonNull
      public final AutoResizeTextView currentScore;

      @NonNull
      public final LinearLayout footer;

      @NonNull
      public final FrameLayout header;

      @NonNull
      public final AppCompatImageView pause;

      @NonNull
      public final RectLayout playfield;

      @NonNull
      public final FrameLayout screen;

      /**
       * Private, so instances come only from bind, after each of the eight views has been found.
       */
      private IncludeGameBinding(@NonNull ConstraintLayout rootView,
          @NonNull BaseFiguresLayout baseFigures, @NonNull AutoResizeTextView bestScore,
          @NonNull AutoResizeTextView currentScore, @NonNull LinearLayout footer,
          @NonNull FrameLayout header, @NonNull AppCompatImageView pause,
          @NonNull RectLayout playfield, @NonNull FrameLayout screen) {
        this.rootView = rootView;
        this.baseFigures = baseFigures;
        this.bestScore = bestScore;
        this.currentScore = currentScore;
        this.footer = footer;
        this.header = header;
        this.pause = pause;
        this.playfield = playfield;
        this.screen = screen;
      }

      @Override
      @NonNull
      public ConstraintLayout getRoot() {
        return rootView;
      }

      @NonNull
      public static IncludeGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
      }

      @NonNull
      public static IncludeGameBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching because attaching would make LayoutInflater return the
        // parent; the view is added afterwards so the binding still wraps the layout's own root.
        // attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.include_game, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

      @NonNull
      public static IncludeGameBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its id below.
        int id;
        missingId: {
          id = R.id.base_figures;
          // The lookup searches only below rootView and its type comes from the variable it is
          // assigned to. A view with this id but of another class throws ClassCastException at the
          // assignment, not the missing-view error.
          BaseFiguresLayout baseFigures = ViewBindings.findChildViewById(rootView, id);
          if (baseFigures == null) {
            break missingId;
          }

          id = R.id.best_score;
          AutoResizeTextView bestScore = ViewBindings.findChildViewById(rootView, id);
          if (bestScore == null) {
            break missingId;
          }

          id = R.id.current_score;
          AutoResizeTextView currentScore = ViewBindings.findChildViewById(rootView, id);
          if (currentScore == null) {
            break missingId;
          }

          id = R.id.footer;
          LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
          if (footer == null) {
            break missingId;
          }

          id = R.id.header;
          FrameLayout header = ViewBindings.findChildViewById(rootView, id);
          if (header == null) {
            break missingId;
          }

          id = R.id.pause;
          AppCompatImageView pause = ViewBindings.findChildViewById(rootView, id);
          if (pause == null) {
            break missingId;
          }

          // Views are checked in this order, so when several are absent the message names only the
          // first; with both playfield and screen gone it names playfield.
          id = R.id.playfield;
          RectLayout playfield = ViewBindings.findChildViewById(rootView, id);
          if (playfield == null) {
            break missingId;
          }

          id = R.id.screen;
          FrameLayout screen = ViewBindings.findChildViewById(rootView, id);
          if (screen == null) {
            break missingId;
          }

          // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
          return new IncludeGameBinding((ConstraintLayout) rootView, baseFigures, bestScore,
              currentScore, footer, header, pause, playfield, screen);
        }
        // id holds the id that failed its lookup, which getResourceName turns into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
