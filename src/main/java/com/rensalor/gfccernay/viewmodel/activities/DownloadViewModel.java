/*
 * Runs the download progress screen. StartAndBindToService starts the sync service when
 * ServiceUtility reports it is not already running. ProcessReceiver takes integer progress values
 * from local broadcasts and mirrors them into observable fields for the data-bound layout. A value
 * of 101 or more hides the progress bar, opens MainActivity and finishes the hosting
 * DownloadActivity. The ServiceConnection keeps the service reference and the bound flag, and
 * UnBindFromService reads that flag, so it only unbinds once a connection has been made.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;

import com.rensalor.gfccernay.databinding.ActivityDownloadScreenBinding;
import com.rensalor.gfccernay.service.SyncDownloadService;
import com.rensalor.gfccernay.utils.ServiceUtility;
import com.rensalor.gfccernay.view.activity.DownloadActivity;
import com.rensalor.gfccernay.view.activity.MainActivity;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;

public class DownloadViewModel extends ViewModelBase {

    private final static String TAG = DownloadViewModel.class.getSimpleName();

    private SyncDownloadService mService;
    private boolean mBoundService;
    public ObservableInt Progress = new ObservableInt(0);
    public ObservableField<String> ProgressPercentage = new ObservableField<>();
    public ObservableBoolean isProgresVisible = new ObservableBoolean(false);
    private ServiceConnection mConnection;


    public DownloadViewModel(Context context, ViewDataBinding binding) {
        super(context, binding);
        // Progress starts at 0, so the label starts as "0%" before any broadcast arrives.
        ProgressPercentage.set(Progress.get() + "%");
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                // Only the service's own binder type is accepted; any other binder leaves mService
                // null and mBoundService false.
                if(service instanceof SyncDownloadService.SyncDownloadBinder) {
                    Log.i(TAG, "onServiceConnected");
                    SyncDownloadService.SyncDownloadBinder binder = (SyncDownloadService.SyncDownloadBinder) service;
                    mService = binder.getService();
                    mBoundService = true;
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName className) {
                Log.i(TAG, "onServiceDisconnected");
                // Clearing both fields here means a later UnBindFromService skips unbindService.
                mService = null;
                mBoundService = false;
            }
        };
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void dispose() {
    }

    private BroadcastReceiver ProcessReceiver = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra is read as 0, which still makes the progress views
            // visible.
            Integer process = intent.getIntExtra("com.rensalor.gfccernay.service.extra.PROCESS", 0);
            isProgresVisible.set(true);
            // 0 to 100 counts as progress, and 101 or more ends the download; for example 101
            // calls DownloadFinish first, and then Progress becomes 101 and the label "101%".
            if(process >= 101) {
                DownloadFinish();
            }
            Progress.set(process);
            ProgressPercentage.set(process + "%");
        }

    };
    private void DownloadFinish() {
        // mBinding must be an ActivityDownloadScreenBinding, or this cast throws
        // ClassCastException.
        ActivityDownloadScreenBinding binding = ((ActivityDownloadScreenBinding) mBinding);
        isProgresVisible.set(false);
        binding.progressBar.setVisibility(View.GONE);
        startMainActivity();
    }

    public void StartAndBindToService() {
        Log.i(TAG, "StartAndBindToService");
        // Checking first avoids sending a second start request to a service that is already
        // running.
        if (!isServiceRunning()) SyncDownloadService.startActionSync(mContext);
    }

    public void UnBindFromService() {
            if(mBoundService) {
                Log.i(TAG, "UnBindFromService");
                // unbindService throws IllegalArgumentException for a connection that is not
                // bound, which the mBoundService check prevents.
                mContext.unbindService(mConnection);
                mBoundService = false;
            }
    }

    public void RegisterReceiver() {
        // Only intents with this action reach ProcessReceiver, and LocalBroadcastManager delivers
        // them within this process only; each call should be paired with UnRegisterReceiver.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(ProcessReceiver,
                new IntentFilter("com.rensalor.gfccernay.service.intent.MESSAGE"));
    }

    public void UnRegisterReceiver() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(ProcessReceiver);
    }

    private boolean isServiceRunning() {
        return ServiceUtility.isServiceRunning(mContext, SyncDownloadService.class);
    }

    /**
     * mContext must be a DownloadActivity; MainActivity is started before this screen is finished,
     * so the user cannot return to the download screen.
     */
    private void startMainActivity() {
        //close loading
        mContext.startActivity(new Intent(mContext, MainActivity.class));
        ((DownloadActivity)mContext).finish();
    }
}
