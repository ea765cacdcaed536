/*
 * Drives a countdown screen with four preset buttons, a minute and second picker for a custom
 * countdown, and a history list read from the Parse local datastore. User actions go out as static
 * CountDownService calls, and the service's replies come back as three local broadcasts,
 * registered in onResume and unregistered in onPause, that set the shown time, its color, the
 * button colors and isRunning. The "CountDown" preferences file is shared state: it holds the
 * preset durations, reread when the settings screen returns, plus the running preset index and the
 * add-time flag. Starting anything while running first pauses the service and asks for
 * confirmation; declining resumes it.
 */
package com.rensalor.gfccernay.viewmodel.fragments;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.FragmentChronometerBinding;
import com.rensalor.gfccernay.service.CountDownService;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.view.activity.ChronometerSettingsActivity;
import com.rensalor.gfccernay.view.adapters.StringPairArrayAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.activities.MainViewModel;
import com.rensalor.gfccernay.viewmodel.items.KeyValuePair;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ChronometerViewModel extends ViewModelBase {

	public static final String PREFERENCE = "CountDown";
	public static final String PREF_ACTIVE_COUNT_DOWN_INDEX = "CountDownIndex";
	public static final String PREF_ADD_TIME_ENABLE = "AddButtonEnable";
	/**
	 * Number of preset buttons; it sizes buttonCountDownTimeArray, CountDownTitle and
	 * buttonCountDownColor, and a stored active index is one of 0 to 3.
	 */
	private static final int COUNT_STATIC_COUNTDOWN = 4;
	ListView mChronometersList;
	StringPairArrayAdapter timeAdapter;
	public ObservableArrayList<String> CountDownTitle = new ObservableArrayList<>();
	/**
	 * Maps a button's shown title back to its preset index, since startTimer identifies the
	 * clicked preset only by its text; if two presets format to the same title, the later index
	 * overwrites the earlier one and wins.
	 */
	private HashMap<String, Integer> activeTitleIndexMap = new HashMap<>();
	public ObservableField<String> CountDownTime = new ObservableField<>();

	/**
	 * Only minutes and seconds are shown, so a duration of an hour or more wraps: 3,600,000 ms
	 * formats as "00:00".
	 */
	private SimpleDateFormat timerFormat;
	boolean isRunning = false;
	final int minutesCount = 60;
	/**
	 * The picker offers 60 minute steps (0 to 59) and 12 five-second steps (0 to 55), so a custom
	 * countdown is at most 59:55.
	 */
	final int secondsCount = 12;
	String[] minutesStr = new String[minutesCount];
	String[] secondsStr = new String[secondsCount];
	long [] minutesLng = new long[minutesCount];
	long [] secondsLng = new long[secondsCount];

	private SharedPreferences mPref;
	/**
	 * Preset durations in milliseconds, index-aligned with CountDownTitle.
	 */
	private Long[] buttonCountDownTimeArray;
	/**
	 * Bound to the preset buttons; black at start, then reset to gray_dark_blue on every state
	 * broadcast, with the running preset set to red.
	 */
	public ObservableArrayList<Integer> buttonCountDownColor;
	private String mThemeColor;
	Fragment mFragment;

	public ChronometerViewModel(Context context, ViewDataBinding binding, Fragment fragment) {
		super(context, binding);
		FragmentChronometerBinding chronometerBinding = ((FragmentChronometerBinding) mBinding);
		mChronometersList = chronometerBinding.listChronometers;
		mFragment = fragment;
		// The same preferences file is written by AddTime and markNewCountDown, so this instance
		// sees their changes.
		mPref = mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
		timerFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
		// The times are durations: read in GMT, a preset shows the same minutes in every time zone.
		timerFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		buttonCountDownTimeArray = new Long[COUNT_STATIC_COUNTDOWN];
		buttonCountDownColor = new ObservableArrayList<>();
		// Placeholder until the first time broadcast arrives after onResume.
		CountDownTime.set("00:00:000");
		// Defaults to enabled when the flag was never written.
		chronometerBinding.addTime.setEnabled(mPref.getBoolean(PREF_ADD_TIME_ENABLE, true));
		mThemeColor = ParseUtility.getThemeColor(mContext);
		if (!mThemeColor.isEmpty()) {
			// Alpha 200 of 255 keeps about 78% opacity; the theme string must be something
			// Color.parseColor accepts, such as "#RRGGBB", or parseColor throws
			// IllegalArgumentException.
			int finalColor = ColorUtils.setAlphaComponent(Color.parseColor(mThemeColor), 200);
			chronometerBinding.chronometerSubtitle.setBackgroundColor(finalColor);
			chronometerBinding.timerSettingsIcon.setColorFilter(new LightingColorFilter(Color.BLACK, Color.WHITE));
			chronometerBinding.timerNewButton.setTextColor(finalColor);
			chronometerBinding.timerEraseButton.setTextColor(finalColor);
			chronometerBinding.timerCancelButton.setTextColor(finalColor);
			chronometerBinding.timerConfirmButton.setTextColor(finalColor);
		}
		for (int i = 0; i < COUNT_STATIC_COUNTDOWN; i++) {
			buttonCountDownColor.add(ContextCompat.getColor(mContext, R.color.black));
			// Keys run "CountDown0" to "CountDown3"; the defaults 30000*(i+1) give 30, 60, 90 and
			// 120 seconds, shown as "00:30", "01:00", "01:30" and "02:00".
			long timeLong = mPref.getLong(PREFERENCE+i, 30000*(i+1));
			String time = timerFormat.format(new Date(timeLong));
			CountDownTitle.add(time);
			activeTitleIndexMap.put(time, i);
			buttonCountDownTimeArray[i] = timeLong;

		}
		createTimePicker(chronometerBinding);
		mChronometersList.setEmptyView(chronometerBinding.restList.findViewById(android.R.id.empty));
		// Starts empty; onResume fills it from the history query.
		timeAdapter = new StringPairArrayAdapter(mContext, R.layout.list_item_string_pair, new KeyValuePair[0]);
		mChronometersList.setAdapter(timeAdapter);
	}

	/**
	 * Click'event according to settings button. Creates a new activity.
	 * @param v
	 */
	public void SettingsClick(View v) {
		v.startAnimation(mAlpha);
		// When the settings screen finishes, onReceiveResults gets this request code and reloads
		// the preset titles.
		mFragment.startActivityForResult(new Intent(mContext, ChronometerSettingsActivity.class), MainViewModel.REQUEST_CRONO_SETTINGS);
	}

	/**
	 * Click'events according to add time button.
	 * @param v
	 */
	public void AddTime(View v) {
		v.startAnimation(mAlpha);
		// Only one extra 10 s is allowed per countdown. The flag is persisted so the button stays
		// disabled across fragment recreation, until a new countdown sets it back to true.
		mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).edit().putBoolean(PREF_ADD_TIME_ENABLE, false).apply();
		((FragmentChronometerBinding)mBinding).addTime.setEnabled(false);
		// 10000L is ten seconds added to the current countdown.
		CountDownService.addTime(mContext, 10000L);
	}

	/**
	 * Rereads the same keys and defaults as the constructor; the map is cleared first so a title
	 * no longer shown cannot resolve to an old index, and set is used because the four entries
	 * already exist.
	 */
	private void refreshButtonsText() {
		activeTitleIndexMap.clear();
		for (int i = 0; i < COUNT_STATIC_COUNTDOWN; i++) {
			long timeLong = mPref.getLong(PREFERENCE+i, 30000*(i+1));
			String time = timerFormat.format(new Date(timeLong));
			CountDownTitle.set(i, time);
			activeTitleIndexMap.put(time, i);
			buttonCountDownTimeArray[i] = timeLong;
		}
	}

	/**
	 * Click'events for button to start timer.
	 * @param v Button on UI witch contain important informations.
	 */
	public void StartTime(final View v) {
		// The button is enabled again at the end of this call, not after the dialog is answered,
		// because show() does not wait for the user.
		v.setEnabled(false);
		v.startAnimation(mAlpha);
		final Button button =(Button)v;
		// When a countdown runs it is paused before asking; the positive answer starts the clicked
		// preset, the negative one resumes the paused countdown.
		if (isRunning) {
			CountDownService.pauseTime(mContext);
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder.setTitle(mContext.getString(R.string.dialog_warning));
			alertDialogBuilder.setMessage(mContext.getString(R.string.chronometer_dialog_question));
			alertDialogBuilder.setPositiveButton(mContext.getString(R.string.dialog_submit), new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					startTimer(button);
				}
			});
			alertDialogBuilder.setNegativeButton(mContext.getString(R.string.dialog_decline), new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					CountDownService.resumeTime(mContext);
				}
			});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		} else {
			startTimer(button);
		}
		v.setEnabled(true);
	}

	/**
	 * Click'events for button to start new timer.
	 * @param v Button on UI witch contain important informations.
	 */
	public void AddNewTimer(View v) {
		v.setEnabled(false);
		v.startAnimation(mAlpha);
		// Same confirmation flow as StartTime, but the positive answer only opens the picker, so
		// the countdown stays paused until SumbitNewTimer starts a new one or DeclineNewTimer
		// resumes it.
		if (isRunning) {
			CountDownService.pauseTime(mContext);
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder.setTitle(mContext.getString(R.string.dialog_warning));
			alertDialogBuilder.setMessage(mContext.getString(R.string.chronometer_dialog_question));
			alertDialogBuilder.setPositiveButton(mContext.getString(R.string.dialog_submit), new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					showPicker();
				}
			});
			alertDialogBuilder.setNegativeButton(mContext.getString(R.string.dialog_decline), new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					hidePicker();
					CountDownService.resumeTime(mContext);
				}
			});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		} else {
			showPicker();
		}
		v.setEnabled(true);
	}

	/**
	 * Fills index-aligned label and millisecond arrays, so a picker value doubles as the array
	 * index: minute index 2 is "2 min." and 120000, second index 3 is "15 sec." and 15000.
	 */
	private void createTimePicker(FragmentChronometerBinding binding) {
		for (int i = 0; i < minutesCount; i++) {
			minutesStr[i] = i + " min.";
			minutesLng[i] = i*1000L*60L;
		}
		for (int i = 0; i < secondsCount; i++) {
			secondsStr[i] = i*5 + " sec.";
			secondsLng[i] = i*5*1000L;
		}

		binding.timePickerMin.setMinValue(0);
		binding.timePickerMin.setMaxValue(minutesCount-1);
		binding.timePickerMin.setDisplayedValues(minutesStr);
		// Blocking descendant focus keeps the picker's inner text field from taking focus, so
		// values change by scrolling only.
		binding.timePickerMin.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		binding.timePickerSec.setMinValue(0);
		binding.timePickerSec.setMaxValue(secondsCount-1);
		binding.timePickerSec.setDisplayedValues(secondsStr);
		binding.timePickerSec.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
	}

	/**
	 * Click'events for button to delete timers list.
	 * @param v Button on UI witch contain important informations.
	 */
	public void DeleteTimer(View v) {
		v.setEnabled(false);
		v.startAnimation(mAlpha);
		// The history is deleted before the picker is slid away.
		deleteTimers();
		hidePicker();
		v.setEnabled(true);
	}

	/**
	 * Click'events for button to start new timer.
	 * @param v Button on UI witch contain important informations.
	 */
	public void SumbitNewTimer(View v) {
		v.setEnabled(false);
		FragmentChronometerBinding binding = ((FragmentChronometerBinding) mBinding);
		// Example: seconds index 6 and minutes index 1 give 30000 + 60000 = 90000 ms; both at
		// index 0 gives 0, which is passed on as is.
		long sec = secondsLng[binding.timePickerSec.getValue()];
		long min = minutesLng[binding.timePickerMin.getValue()];
		// A new countdown, and no preset is the running one.
		markNewCountDown(-1);
		CountDownService.startTime(mContext, min+sec);
		hidePicker();
		v.setEnabled(true);
	}

	/**
	 * Click'events for button to decline new timer.
	 * @param v Button on UI witch contain important informations.
	 */
	public void DeclineNewTimer(View v) {
		v.setEnabled(false);
		v.startAnimation(mAlpha);
		hidePicker();
		// Sent even when no countdown was paused before the picker opened.
		CountDownService.resumeTime(mContext);
		v.setEnabled(true);
	}

	/**
	 * Slides both panels back to their resting place and hides the picker views only once each
	 * slide ends; setting a listener replaces the one showPicker left on the same view's animator,
	 * so its "make visible at start" step does not run again.
	 */
	private void hidePicker() {
		final FragmentChronometerBinding binding = ((FragmentChronometerBinding) mBinding);
		binding.restControl.animate().setDuration(1000).translationY(0).setListener(new Animator.AnimatorListener() {
			@Override public void onAnimationStart(Animator animator) {
			}

			@Override public void onAnimationEnd(Animator animator) {
				binding.pickerControl.setVisibility(View.INVISIBLE);
			}

			@Override public void onAnimationCancel(Animator animator) {
			}

			@Override public void onAnimationRepeat(Animator animator) {
			}
		});
		binding.restList.animate().setDuration(1000).translationY(0).setListener(new Animator.AnimatorListener() {
			@Override public void onAnimationStart(Animator animator) {
			}

			@Override public void onAnimationEnd(Animator animator) {
				binding.timePicker.setVisibility(View.INVISIBLE);
			}

			@Override public void onAnimationCancel(Animator animator) {
			}

			@Override public void onAnimationRepeat(Animator animator) {
			}
		});
	}

	private void showPicker() {
		final FragmentChronometerBinding binding = ((FragmentChronometerBinding) mBinding);
		// The control panel moves down by its own height plus the list's height and the list by
		// its own height, clearing space for the picker; heights are read now, so an unmeasured
		// layout gives 0. The picker views appear as the slide begins.
		binding.restControl.animate().setDuration(1000).translationY(binding.restControl.getHeight() + binding.restList.getHeight())
				.setListener(new Animator.AnimatorListener() {
					@Override public void onAnimationStart(Animator animator) {
						binding.pickerControl.setVisibility(View.VISIBLE);
					}

					@Override public void onAnimationEnd(Animator animator) {
					}

					@Override public void onAnimationCancel(Animator animator) {
					}

					@Override public void onAnimationRepeat(Animator animator) {
					}
				});
		binding.restList.animate().setDuration(1000).translationY(binding.restList.getHeight()).setListener(new Animator.AnimatorListener() {
			@Override public void onAnimationStart(Animator animator) {
				binding.timePicker.setVisibility(View.VISIBLE);
			}

			@Override public void onAnimationEnd(Animator animator) {
			}

			@Override public void onAnimationCancel(Animator animator) {
			}

			@Override public void onAnimationRepeat(Animator animator) {
			}
		});
	}

	/**
	 * Synchronized because it runs both on the thread started in onResume and on the main thread
	 * from stateReceiver. query.find blocks; on ParseException the trace is printed and an empty
	 * array returned. Rows are sorted by objectId, each keyed by objectId with "firstName" as the
	 * value.
	 */
	private synchronized KeyValuePair[] getTimers() {
		KeyValuePair[] keyValuePairs;
		ParseQuery<ParseObject> query = new ParseQuery<>("TimersHistory");
		query.fromLocalDatastore();
		query.addAscendingOrder("objectId");
		List<ParseObject> times = null;
		try {
			times = query.find();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (times == null) {
			keyValuePairs = new KeyValuePair[0];
		} else {
			int size = times.size();
			keyValuePairs = new KeyValuePair[size];
			for (int i = 0; i < size; i++) {
				ParseObject ob = times.get(i);
				keyValuePairs[i] = new KeyValuePair();
				keyValuePairs[i].Key.set(ob.get("objectId") + "");
				keyValuePairs[i].Value.set(ob.get("firstName").toString());
			}
		}
		return keyValuePairs;
	}

	/**
	 * The active index is stored before the service is told to start, so a state broadcast that
	 * reads it finds the new preset.
	 */
	private void startTimer(Button button) {
		String time = button.getText().toString();
		int curIndex = activeTitleIndexMap.get(time);
		markNewCountDown(curIndex);
		CountDownService.startTime(mContext, buttonCountDownTimeArray[curIndex]);
	}

	/**
	 * A new countdown starts: "+10 s" is allowed again, and activeIndex is the running preset, -1
	 * for none.
	 */
	private void markNewCountDown(int activeIndex) {
		// One editor is applied twice; each apply writes what has been put so far, so both values
		// are stored.
		SharedPreferences.Editor edit = mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).edit();
		edit.putInt(PREF_ACTIVE_COUNT_DOWN_INDEX, activeIndex).apply();
		edit.putBoolean(PREF_ADD_TIME_ENABLE, true).apply();
		((FragmentChronometerBinding)mBinding).addTime.setEnabled(true);
	}

	/**
	 * find runs on the calling thread; the adapter is cleared only if the query succeeded,
	 * otherwise the list stays as shown.
	 */
	private void deleteTimers() {
		ParseQuery<ParseObject> query = new ParseQuery<>("TimersHistory");
		query.fromLocalDatastore();
		try {
			List<ParseObject> times = query.find();
			for (int i = 0; i < times.size(); i++) {
				times.get(i).deleteEventually();
				times.get(i).pinInBackground();
			}
			timeAdapter.clear();
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Service binding and receivers are released in onPause, so nothing is left here.
	 */
	@Override
	public void dispose() {

	}

	@Override
	public void onReceiveResults(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked, so the titles are reread even when settings were cancelled.
		if (requestCode == MainViewModel.REQUEST_CRONO_SETTINGS) {
			refreshButtonsText();
		}
	}

	CountDownService timerService;
	boolean mIsBound = false; // this is boolean to check status of service connection

	// holds info of connection between activity & service
	private ServiceConnection mConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder binder) {
			timerService = ((CountDownService.CountDownBinder) binder).getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
			timerService = null;
		}
	};

	/**
	 * Receivers are registered before getState and getTimerState ask the service to report, so
	 * those replies are not missed. The history query then runs off the main thread, and its
	 * result is posted back to the list's thread before the adapter is changed.
	 */
	public void onResume() {
		mContext.bindService(new Intent(mContext, CountDownService.class), mConnection, Context.BIND_AUTO_CREATE);
		mIsBound = true;
		LocalBroadcastManager.getInstance(mContext).registerReceiver(timeReceiver, new IntentFilter(CountDownService.INTENT_TIME));
		LocalBroadcastManager.getInstance(mContext).registerReceiver(stateReceiver, new IntentFilter(CountDownService.INTENT_STATE));
		LocalBroadcastManager.getInstance(mContext).registerReceiver(timeStateReceiver, new IntentFilter(CountDownService.INTENT_TIMER_STATE));
		CountDownService.getState(mContext);
		CountDownService.getTimerState(mContext);

		new Thread(new Runnable() {
			@Override
			public void run() {
				final KeyValuePair[] result = getTimers();
				mChronometersList.post(new Runnable() {
					@Override
					public void run() {
						timeAdapter.changeSource(result);
					}
				});
			}
		}).start();
	}

	/**
	 * Undoes onResume; mIsBound guards against unbinding a connection that was not bound.
	 */
	public void onPause() {
		if (mIsBound) {
			mContext.unbindService(mConnection);
			mIsBound = false;
		}
		LocalBroadcastManager.getInstance(mContext).unregisterReceiver(timeReceiver);
		LocalBroadcastManager.getInstance(mContext).unregisterReceiver(stateReceiver);
		LocalBroadcastManager.getInstance(mContext).unregisterReceiver(timeStateReceiver);
	}

	private BroadcastReceiver timeStateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// 0, also the default when the extra is missing, and any value other than 1 or 2 show
			// green; 1 shows orange and 2 shows red.
			int extra = intent.getIntExtra(CountDownService.EXTRA_TIMER_STATE, 0);
			int timerColor = R.color.green_light;
			if (extra == 1) {
				timerColor = R.color.orange;
			} else if (extra == 2) {
				timerColor = R.color.red_light;
			}
			((FragmentChronometerBinding) mBinding).chronometerView.setTextColor(ContextCompat.getColor(mContext, timerColor));
		}
	};

	private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The text is shown exactly as the service formatted it.
			String extra = intent.getStringExtra(CountDownService.EXTRA_TIME);
			CountDownTime.set(extra);
		}
	};

	//Chronometer state listener
	private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra counts as stopped. Every button is reset to gray_dark_blue first, so
			// only the running preset, if any, ends up red.
			int state = intent.getIntExtra(CountDownService.EXTRA_STATE, CountDownService.STATE_STOPPED);
			for (int i = 0; i < COUNT_STATIC_COUNTDOWN; i++) {
				buttonCountDownColor.set(i, ContextCompat.getColor(mContext, R.color.gray_dark_blue));
			}
			if (state == CountDownService.STATE_STOPPED) {
				// Reloads the history on the receiving thread whenever a countdown stops, and
				// restores the add-time button from the stored flag.
				timeAdapter.changeSource(getTimers());
				isRunning = false;
				((FragmentChronometerBinding)mBinding).addTime.setEnabled(mPref.getBoolean(PREF_ADD_TIME_ENABLE, true));
			} else {
				isRunning = true;
				// -1 means no preset is running (none started yet, or a custom countdown), so no
				// button is highlighted. A value of 0..3 comes from startTimer.
				int activeIndex = mPref.getInt(PREF_ACTIVE_COUNT_DOWN_INDEX, -1);
				if (activeIndex != -1) {
					buttonCountDownColor.set(activeIndex, ContextCompat.getColor(mContext, R.color.red));
				}
			}
		}
	};
}
