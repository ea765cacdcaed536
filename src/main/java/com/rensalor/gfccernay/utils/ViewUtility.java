/*
 * Static helpers that style the support action bar of an AppCompatActivity and convert dp to
 * pixels. createActionBar inflates a centred title view, turns the up arrow white, removes the
 * bar's shadow and tints the bar with the club's theme color at partial opacity. setTitleActionBar
 * later updates the title and arrow on the custom view that createActionBar installed, so it
 * should run after it. Both methods cast the context to AppCompatActivity and return null
 * untouched when the activity has no action bar.
 */
package com.rensalor.gfccernay.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.parse.ParseObject;

public class ViewUtility {
  /**
   * Theme color string built by createActionBar from the club record, with a leading '#'; being
   * static, it is shared by every caller.
   */
  private static String mThemeColor;

  /**
   * Creation de la actionbar
   *
   * @return the action bar, or null if the activity has none
   */
  public static ActionBar createActionBar(Context context, String title, boolean homeButton) {
    // The context must be an AppCompatActivity; any other context makes this cast throw
    // ClassCastException.
    AppCompatActivity appCompatActivity = (AppCompatActivity) context;
    ActionBar actionBar = appCompatActivity.getSupportActionBar();

    /* Configuration du layout */
    if (actionBar != null) {
      // Inflated with a null parent, so the root's layout attributes are not applied and the
      // params are set by hand just below.
      View customView =
          LayoutInflater.from(context).inflate(R.layout.acrionbar_text, null);

      ActionBar.LayoutParams params =
          new ActionBar.LayoutParams(
              ActionBar.LayoutParams.WRAP_CONTENT,
              ActionBar.LayoutParams.MATCH_PARENT,
              Gravity.CENTER);
      customView.setLayoutParams(params);

      // An empty title falls back to the app name; title must not be null, since isEmpty is called
      // on it.
      TextView textView = (TextView) customView.findViewById(R.id.actionbar_title);

      /* Titre de la barre d'action */
      if (title.isEmpty()) {
        textView.setText(context.getString(R.string.app_name));
      } else {
        textView.setText(title);
      }
      textView.setTextColor(Color.WHITE);

      /* Changement de l'icone de retour */
      Drawable upArrow = ContextCompat.getDrawable(context, R.drawable.ic_left_material);
      // Multiplies each color channel by 0 and adds 255, so every pixel of the arrow turns white
      // while its alpha stays; for example a channel of 120 becomes 120*0+255 = 255.
      ColorFilter colorFilter = new LightingColorFilter(Color.BLACK, Color.WHITE);
      upArrow.setColorFilter(colorFilter);
      actionBar.setHomeAsUpIndicator(upArrow);

      /* Suppression de l'ombre sous la barre */
      actionBar.setElevation(0);

      // Without a club record the bar keeps its themed background, and only the title, arrow and
      // elevation change.
      ParseObject club = ParseUtility.getClub(context);

      if (club != null) {
        // The stored color has no '#', so one is prepended for Color.parseColor, which throws
        // IllegalArgumentException on a string that is not a valid color.
        mThemeColor = "#".concat(club.getString("themeColor"));
        int color = Color.parseColor(mThemeColor);
        int alpha = 200;
        // Replaces the alpha byte with 200 of 255, about 78% opaque; for example '#1E88E5' parses
        // to 0xFF1E88E5 and becomes 0xC81E88E5.
        color = ColorUtils.setAlphaComponent(color, alpha);
        actionBar.setBackgroundDrawable(new ColorDrawable(color));
      }

      actionBar.setCustomView(customView);
      // This set turns home-as-up on, and the next line then applies homeButton; swapping the two
      // calls would let setDisplayOptions override the flag.
      actionBar.setDisplayOptions(
          ActionBar.DISPLAY_HOME_AS_UP
              | ActionBar.DISPLAY_SHOW_HOME
              | ActionBar.DISPLAY_SHOW_CUSTOM);
      actionBar.setDisplayHomeAsUpEnabled(homeButton);
    }

    return actionBar;
  }

  /**
   * Updates the title and up arrow on the custom view installed by createActionBar; if none is
   * installed, only the elevation is reset, and the background and display options are never
   * touched here.
   */
  public static ActionBar setTitleActionBar(Context context, String title) {
    AppCompatActivity appCompatActivity = (AppCompatActivity) context;
    ActionBar actionBar = appCompatActivity.getSupportActionBar();

    /* Configuration du layout */
    if (actionBar != null) {
      View customView = actionBar.getCustomView();
      if (customView != null) {

        TextView textView = (TextView) customView.findViewById(R.id.actionbar_title);

        /* Titre de la barre d'action */
        if (title.isEmpty()) {
          textView.setText(context.getString(R.string.app_name));
        } else {
          textView.setText(title);
        }
        textView.setTextColor(Color.WHITE);

        /* Changement de l'icone de retour */
        Drawable upArrow = ContextCompat.getDrawable(context, R.drawable.ic_left_material);
        ColorFilter colorFilter = new LightingColorFilter(Color.BLACK, Color.WHITE);
        upArrow.setColorFilter(colorFilter);
        actionBar.setHomeAsUpIndicator(upArrow);
      }
      /* Suppression de l'ombre sous la barre */
      actionBar.setElevation(0);
    }

    return actionBar;
  }

  /**
   * Math.round rounds halves up, so 3 dp at density 1.5 gives 4.5 and then 5 px.
   */
  public static int dpToPx(Context c, int dp) {
    DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
    // Scales by the logical density. For example, 10 dp at a density of 2 (xhdpi) gives 20 px.
    return Math.round(dp * displayMetrics.density);
  }
}
