/*
 * Binds the activity_main layout to typed references for its four included screens: game field,
 * game over, pause and start. inflate builds the view tree from the layout and hands its root to
 * bind. bind finds each included root by id and passes it to that screen's own binding class, so
 * one call returns the whole nested set. Every field is set once at construction, and bind throws
 * rather than return a partly filled object.
 */
package com.d6.blocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.d6.blocks.R;

    public final class ActivityMainBinding implements ViewBinding {
      private final ConstraintLayout rootView;

      @NonNull
      public final IncludeGameBinding gameField;

      @NonNull
      public final IncludeGameOverBinding gameOver;

      @NonNull
      public final IncludePauseBinding gamePause;

      @NonNull
      public final IncludeStartBinding gameStart;

      /**
       * Private, so only bind creates instances, and each field it receives is a child binding
       * already built from a view that was found.
       */
      private ActivityMainBinding(@NonNull ConstraintLayout rootView,
          @NonNull IncludeGameBinding gameField, @NonNull IncludeGameOverBinding gameOver,
          @NonNull IncludePauseBinding gamePause, @NonNull IncludeStartBinding gameStart) {
        this.rootView = rootView;
        this.gameField = gameField;
        this.gameOver = gameOver;
        this.gamePause = gamePause;
        this.gameStart = gameStart;
      }

      @Override
      @NonNull
      public ConstraintLayout getRoot() {
        return rootView;
      }

      @NonNull
      public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is attached nowhere and takes no layout params
        // from a container.
        return inflate(inflater, null, false);
      }

      @NonNull
      public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false because LayoutInflater returns the parent, not
        // the new view, when asked to attach; adding the view by hand keeps root as the inflated
        // layout while a given parent still supplies its layout params. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

      @NonNull
      public static ActivityMainBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its id below.
        int id;
        missingId: {
          id = R.id.game_field;
          View gameField = ViewBindings.findChildViewById(rootView, id);
          if (gameField == null) {
            break missingId;
          }
          // The included screen is bound here, before game_over is looked up, so a view absent
          // inside the game field layout throws from IncludeGameBinding.bind first.
          IncludeGameBinding binding_gameField = IncludeGameBinding.bind(gameField);

          id = R.id.game_over;
          View gameOver = ViewBindings.findChildViewById(rootView, id);
          if (gameOver == null) {
            break missingId;
          }
          IncludeGameOverBinding binding_gameOver = IncludeGameOverBinding.bind(gameOver);

          id = R.id.game_pause;
          View gamePause = ViewBindings.findChildViewById(rootView, id);
          if (gamePause == null) {
            break missingId;
          }
          IncludePauseBinding binding_gamePause = IncludePauseBinding.bind(gamePause);

          id = R.id.game_start;
          View gameStart = ViewBindings.findChildViewById(rootView, id);
          if (gameStart == null) {
            break missingId;
          }
          IncludeStartBinding binding_gameStart = IncludeStartBinding.bind(gameStart);

          // The cast requires the layout's root to be a ConstraintLayout; any other root type
          // throws ClassCastException here.
          return new ActivityMainBinding((ConstraintLayout) rootView, binding_gameField,
              binding_gameOver, binding_gamePause, binding_gameStart);
        }
        // id still holds the last id tried, so if game_field and game_over are found but
        // game_pause is not, the message names game_pause in its package:type/entry resource form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
