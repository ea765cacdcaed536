package com.rensalor.gfccernay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.service.SyncDownloadService;
import com.rensalor.gfccernay.utils.ParseUtility;

/**
 * Launcher: sends a first launch to the unlock (registration) screen, any later one into the app.
 */
public class SplashActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DataBindingUtil.setContentView(this, R.layout.activity_splash);

    if (ParseUtility.firstLaunch(this)) {
      startActivity(new Intent(this, UnlockActivity.class));
      finish();
    } else {
      performEntrance(this);
    }
  }

  /**
   * Opens DownloadActivity until the first sync has run, MainActivity afterwards, and finishes the
   * caller. The task is cleared so no entrance screen stays behind. Callers may be off the UI
   * thread.
   */
  public static void performEntrance(final AppCompatActivity context) {
    context.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        boolean firstStart = context
            .getSharedPreferences(SyncDownloadService.PREFERENCES, Context.MODE_PRIVATE)
            .getBoolean(SyncDownloadService.PREF_FIRST_DOWNLOAD, true);
        Intent intent = new Intent(context, firstStart ? DownloadActivity.class : MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        context.finish();
      }
    });
  }
}
