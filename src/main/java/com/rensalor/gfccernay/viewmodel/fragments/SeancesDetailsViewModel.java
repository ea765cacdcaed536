/*
 * Drives a screen that either builds a new workout from exercise formats or logs an existing
 * workout to history, keeping the formats as Parse "Format" objects in an in-memory list. Adding a
 * format from an activity result, editing its notes and deleting it all change that list and then
 * call loadData, which rebuilds every row and a fresh adapter. Each format's "position" field is
 * kept equal to its index in the list, since edits write back by that position. Saving first
 * fetches the client, saves the workout, then saves each format and adds it to the workout's
 * "formats" list, re-saving the workout once the last format callback has run and finishing the
 * activity. The constructor's type picks the path: 1 builds and saves a new workout, while any
 * other value fetches the workout by id so AddNew can log it to history.
 */
package com.rensalor.gfccernay.viewmodel.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.FragmentSeancesDetailsBinding;
import com.rensalor.gfccernay.model.Command;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.SeancesUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.activity.CardioChooseActivity;
import com.rensalor.gfccernay.view.adapters.TextWatcherAdapter;
import com.rensalor.gfccernay.view.adapters.WorkoutDetailAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.activities.CardioChoiseViewModel;
import com.rensalor.gfccernay.viewmodel.activities.ExercisesDescriptionViewModel;
import com.rensalor.gfccernay.viewmodel.activities.FitnessListViewModel;
import com.rensalor.gfccernay.viewmodel.activities.HistoryViewModel;
import com.rensalor.gfccernay.viewmodel.activities.MainViewModel;
import com.rensalor.gfccernay.viewmodel.items.WorkoutFormatItem;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;

public class SeancesDetailsViewModel extends ViewModelBase {
	// Member Variables
	public static String TAG = SeancesDetailsViewModel.class
			.getSimpleName();
	private WorkoutDetailAdapter mAdapter;
	/**
	 * Row items rebuilt from _formatsArray by loadData on every change; they are never edited on
	 * their own.
	 */
	private ArrayList<WorkoutFormatItem> mWorkoutFormatItemsArray = new ArrayList<WorkoutFormatItem>();
	/**
	 * Formats of the workout being built, in display order; index i holds the format whose
	 * "position" is i, which editFormat, mEditCommand and editFormatWithData rely on when they
	 * write back.
	 */
	private ArrayList<ParseObject> _formatsArray=new ArrayList<ParseObject>();
	private ListView mListView=null;
	/**
	 * Workout fetched in the constructor when type is not 1; it stays null until that fetch
	 * returns, and addToHistory does nothing while it is null.
	 */
	private ParseObject mItem=null;
	private String mGender="";
	private String mObjectId="";
	/**
	 * Number of format saves still waiting for their callback during saveNewSeance; the callback
	 * that brings it to zero starts the final workout save.
	 */
	private int counter=0;
	/**
	 * Both fields follow the edit boxes through the watchers below; SeanceTitle stays null until
	 * the title box is first edited.
	 */
	public ObservableField<String> SeanceTitle=new ObservableField<String>();
	public ObservableField<String> Description=new ObservableField<String>();

	/**
	 * Session type from the constructor: 1 builds and saves a new workout, any other value works
	 * on an existing workout that can be added to history.
	 */
	public ObservableInt CurrentSeanceType=new ObservableInt();
	/**
	 * Stays true until the first loadData posts its adapter to the list view.
	 */
	public ObservableBoolean isProgressbarVisible=new ObservableBoolean(true);
	
	public TextWatcher SeanceWatcher;
	public TextWatcher DescriptionWatcher;
	public ObservableField<String> SeanceHint;
	public ObservableField<String> DescriptionHint;
	
	/**
	 * RESULT_OK is matched against the result code in onReceiveResults, while RESULT_CARDIO_ADD
	 * and RESULT_DESC serve as request codes when activities are started.
	 */
	public static final int RESULT_OK = 0;
	public static final int RESULT_CARDIO_ADD = 2;
	public static final int RESULT_FITNESS_ADD = 3;
	public static final int RESULT_STRETCH_ADD = 4;
	public static final int RESULT_DESC = 5;
	
	private Animation mShakeAnimation;
	//Contructor
	public SeancesDetailsViewModel(Context context,
			ViewDataBinding binding,
			int type,String id) {
		
		super(context,binding);
		FragmentSeancesDetailsBinding _binding=((FragmentSeancesDetailsBinding)mBinding);
		// The shake plays on the title box when saveNewSeance rejects a missing title.
		mShakeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.shake_round);
		CurrentSeanceType.set(type);
		mListView=_binding.workoutList;
		mObjectId=id;
		mGender=ParseUtility.clientGender(mContext);
		// The empty view shows while the adapter has no rows, as before any exercise is added.
		mListView.setEmptyView(_binding.fullEmpty);
		ViewUtility.createActionBar(mContext, mContext.getString(R.string.training_sessions_new_header),true);
		
		 SeanceWatcher = new TextWatcherAdapter(){

			 @Override
			 public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			 super.beforeTextChanged(s,start,count,after);
			 }
			 
			 @Override
			 public void afterTextChanged(Editable s) {
                // Copies the whole text after each edit, so once the box is touched SeanceTitle
                // always matches it.
                SeanceTitle.set(s.toString());
			 }
			 };
			 
			DescriptionWatcher = new TextWatcherAdapter(){

			 @Override
			 public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			 super.beforeTextChanged(s,start,count,after);
			 }
			 
			 @Override
			 public void afterTextChanged(Editable s) {
				 Description.set(s.toString());
			 }
		 };
		 
		
		SeanceHint=new ObservableField<String>(mContext.getString(R.string.training_sessions_new_header_hint));
		DescriptionHint=new ObservableField<String>(mContext.getString(R.string.training_sessions_new_desc_hint));
		// A screen that shows a workout (type other than 1) fetches it, so that it can be added to
		// the history.
		if (type != 1) {
			// Asynchronous: mItem is set only when this callback runs, so an AddNew tap before
			// then finds it still null.
			ParseQuery.getQuery("Workout").getInBackground(mObjectId, new GetCallback<ParseObject>() {
				public void done(ParseObject workout, ParseException e) {
					mItem = workout;
				}
			});
		}
		// The format list is still empty here, so this only installs an empty adapter and hides
		// the progress bar.
		loadData();
	}
	
	Command mOpenDescCommand = new Command() {

		@Override
		public void Invoke(View v, Object... params) {
			// params[0] is the exercise id as a String and params[1] the row index as a Number; a
			// null params array makes the tap do nothing.
			if (params != null) {
				
				final String id = (String) params[0];
				
				// params[1] is the row's index in _formatsArray, so the same exercise added twice opens
				// the tapped entry.
				final ParseObject format = _formatsArray.get(((Number) params[1]).intValue());

				// Item order maps to the which values in the switch below: 0 shows the
				// description, 1 edits the notes, 2 asks to delete.
				CharSequence[] dialogContent = new CharSequence[] {
						"Informations", "Modifier","Supprimer" };
				AlertDialog.Builder builder = new AlertDialog.Builder(
						mContext);

				String chars=format.getString("exerciseName");
				 SpannableString str = new SpannableString(chars);
				 // The span colours the whole exercise name black for the dialog title; the other
				 // dialogs title themselves the same way.
				 str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 
			            chars.length(),
			            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	                builder.setTitle(str);
				
				builder.setItems(dialogContent,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								switch (which) {
								case 0:
									// Show exercise description
									showExerciseDescription(Integer.parseInt(id), format);
									break;

								case 1:
									// Edit exercise workout
									editFormat(format);

									break;
								case 2:
									// Delete Exercise
									deleteFormat(format);
									break;

								default:
									break;
								}
							}
						});
				builder.show();
			}
		}
	};
	
	/**
	 * Edits notes by exercise id rather than by row index.
	 */
	Command mEditCommand = new Command() {

		@Override
		public void Invoke(View v, Object... params) {
			if (params != null) {
				
				int id = Integer.valueOf((String) params[0]);
				
				// With the same exercise added twice, the last matching format is edited, as
				// getFormatForExerciseID keeps the last match.
				final ParseObject format = getFormatForExerciseID(id);

				AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
				
				final EditText edittext = new EditText(mContext);
				
				// Existing notes are put in the box for editing; with none, a hint asks for the
				// work format instead.
				if(null!=format.getString("info"))
				{
					edittext.setText(format.getString("info"));
				}
				else
				{
					edittext.setHint("Décrivez le format de travail pour cet exercice (poids, répétitions, repos...");
				}
				
				alert.setTitle(format.getString("exerciseName"));
				
				alert.setView(edittext);

				alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					
					String notes=edittext.getText().toString();
					// Blank input leaves the format untouched, so notes can be changed here but
					// not cleared.
					if(null!=notes && !notes.isEmpty())
					{
						format.put("info",notes);
		                // Writes back by the stored position, which matches the array index
		                // because additions and deletions keep positions numbered in order.
		                _formatsArray.set(format.getInt("position"), format);
		                loadData();
					}
					
				}
				});

				alert.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
				  // Canceled.
				  }
				});

				alert.show();
			}
		}
	};
	
	/**
	 * Passes the format's exercise fields and the given id to the description screen, started with
	 * request code RESULT_DESC.
	 */
	private void showExerciseDescription(int exerciseObjectID, ParseObject format) {

		String name=format.getString("exerciseName");
		String info=format.getString("exerciseInfo");
		String instruction=format.getString("exerciseInstruction");
		String videoLink=format.getString("videoLink");
		int type=format.getInt("type");
		
		
		
		AppCompatActivity activity=(AppCompatActivity) mContext;
		activity.startActivityForResult(ExercisesDescriptionViewModel.newInstance(mContext, exerciseObjectID,name,info,instruction,videoLink,type),RESULT_DESC);
	}

	/**
	 * Same flow as mEditCommand, but reached from the row dialog with the exact format tapped, and
	 * with explicit text and hint colours on the box.
	 */
	private void editFormat(final ParseObject format) {

		AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
			
				final EditText edittext = new EditText(mContext);
				edittext.setTextColor(Color.BLACK);
				edittext.setHintTextColor(Color.GRAY);
				
				if(null!=format.getString("info"))
				{
					edittext.setText(format.getString("info"));
				}
				else
				{
					edittext.setHint("Décrivez le format de travail pour cet exercice (poids, répétitions, repos...");
				}
				
				String chars=format.getString("exerciseName");
				 SpannableString str = new SpannableString(chars);
				 str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 
			            chars.length(),
			            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	                alert.setTitle(str);
				
				alert.setView(edittext);

				alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					
					String notes=edittext.getText().toString();
					if(null!=notes && !notes.isEmpty())
					{
						format.put("info",notes);
		                // Put the edited format back into the array
		                _formatsArray.set(format.getInt("position"), format);
		                // Rebuilding every row is what makes the new notes appear in the list.
		                loadData();
					}
					
				}
				});

				alert.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
				  // Canceled.
				  }
				});

			alert.show();
	}
	
	/**
	 * Asks for confirmation first; cancelling changes nothing.
	 */
	private void deleteFormat(final ParseObject format) {

		AlertDialog.Builder alert = new AlertDialog.Builder(mContext);

		String chars = format.getString("exerciseName");
		SpannableString str = new SpannableString(chars);
		str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, chars.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		alert.setTitle(str);

		chars = "Êtes-vous sûr(e) de vouloir supprimer cet exercice de votre entrainement  ? Cette opération est irréversible.";
		str = new SpannableString(chars);
		str.setSpan(new ForegroundColorSpan(Color.RED), 0, chars.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		alert.setMessage(str);

		alert.setPositiveButton("Confirmer",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						// Removal shifts every later format down by one, so the loop rewrites all
						// positions; deleting position 1 of positions 0, 1, 2 leaves two formats
						// numbered 0 and 1.
						_formatsArray.remove(format);
						// Keep stored positions in line with the array indices
						for (int i = 0; i < _formatsArray.size(); i++) {
							_formatsArray.get(i).put("position", i);
						}
						loadData();

					}
				});

		alert.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Canceled.
			}
		});

		alert.show();

	}
	
	
	/**
	 * Scans every format and keeps the last whose exerciseID matches, so with exercise 7 added
	 * twice the later one wins. With no match it returns a new unsaved "Format" with no fields
	 * set, not null.
	 */
	public ParseObject getFormatForExerciseID(int exerciseID)
	{
		ParseObject f=new ParseObject("Format");
		for (ParseObject format : _formatsArray) {
			if(exerciseID==format.getInt("exerciseID"))
			{
				f=format;
			}
		}
		return f;
	}
	
		
	/**
	 * Rebuilds all rows from scratch and replaces the adapter rather than updating the old one.
	 */
	private void loadData()
	{
		// Clear the old list
		mWorkoutFormatItemsArray.clear();
		// Populate the list
		
      	int size=_formatsArray.size();
		
      	 for (int i = 0; i < size; i++) {
      		 
      		ParseObject parseFormat =_formatsArray.get(i);
         	
				// Each row gets the exercise id as a String and its index i, the two values
				// mOpenDescCommand reads back from params.
				WorkoutFormatItem formatItem = new WorkoutFormatItem(
						String.valueOf(parseFormat.getInt("exerciseID")), parseFormat.getString("exerciseName"),
						parseFormat.getString("info"), 
						ContextCompat.getDrawable(mContext,R.drawable.ic_info_office), 
							mOpenDescCommand,
								i);
				mWorkoutFormatItemsArray.add(formatItem);
      	     	}
		
		// Create an ArrayAdapter from the List WorkoutFormatItem objects
		mAdapter = new WorkoutDetailAdapter(mContext, mWorkoutFormatItemsArray);
		// post queues the adapter swap on the list view's UI thread, where the progress bar is
		// hidden too.
		mListView.post(new Runnable() {
			@Override
			public void run() {
				mListView.setAdapter(mAdapter);
				// hide progressbar
				isProgressbarVisible.set(false);
			}
		});
	}
	
	private void saveNewSeance()
	{
		// Rejects a null or empty title with a toast and a shake; a title of only spaces passes.
		final FragmentSeancesDetailsBinding _binding=(FragmentSeancesDetailsBinding)mBinding;
		// Validate the new seances data
		if(null==SeanceTitle.get())
		{
			// Null means the title box was never edited; the next branch covers a box that was
			// emptied.
			Toast.makeText(mContext, mContext.getString(R.string.workout_no_title), Toast.LENGTH_SHORT).show();
			_binding.seanceTitleEditbox.startAnimation(mShakeAnimation);
			return;
		}
		else if(null!=SeanceTitle.get() && SeanceTitle.get().isEmpty())
		{
			Toast.makeText(mContext, mContext.getString(R.string.workout_no_title), Toast.LENGTH_SHORT).show();
			_binding.seanceTitleEditbox.startAnimation(mShakeAnimation);
			return;
		}
		else {
			
			// Show progressdialog
			final SpotsDialog dialog = new SpotsDialog(mContext, R.style.spots_dialog_custom_loading);
			// The dialog stays up until a failure path or the final save callback hides it.
			dialog.show();
			
			final ParseObject _workout=new ParseObject("Workout");
			ParseQuery<ParseObject> queryClient=ParseQuery.getQuery("Client");

       	 // The client is looked up by the stored object id, and the workout is filled only after
       	 // it returns.
       	 queryClient.getInBackground(ParseUtility.clientObjectId(mContext), new GetCallback<ParseObject>() {
       		  public void done(ParseObject _client, ParseException e) {
       			// Without its client the workout is not saved: the dialog is hidden and the activity
       			// stays open, as when the workout save fails.
       			if (e != null) {
       				dialog.hide();
       				Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
       				return;
       			}
       		    // Attaches the fetched client, the club from ParseUtility, the title and, when
       		    // set, the description.
       		    _workout.put("client", _client);
       			final ParseObject _club = ParseUtility.getClub(mContext);
	        			
       			_workout.put("club", _club);
       			_workout.put("name", SeanceTitle.get());
       			if(Description.get()!=null)
       			_workout.put("info", Description.get());
       			
       			// Save the new workout
				_workout.saveInBackground(new SaveCallback() {
					public void done(ParseException e) {
						// A failed workout save only hides the dialog and prints the trace; the
						// screen stays open and no format is saved.
						if(e!=null){
							dialog.hide();
							e.printStackTrace();
						}
				    	else { 
				    		
				    		// With no formats the loop below does not run, so this branch is the
				    		// only place that closes the screen in that case.
				    		if (_formatsArray.isEmpty()) {
				    			// No format to save: close right away
				    			dialog.hide();
				    			AppCompatActivity activity=(AppCompatActivity) mContext;
				    			activity.finish();
				    		}
				    		
				    		for (int i = 0; i < _formatsArray.size(); i++) {
				    			
				    		 // Set to the full size on each pass, so after the loop it equals the
				    		 // number of saves started; three formats give 3, and their callbacks
				    		 // bring it to 2, 1, then 0.
				    		 counter=_formatsArray.size();
				    		 
				    		 final ParseObject _format=_formatsArray.get(i);
				    		 // Each format points back to the saved workout before its own save.
				    		 _format.put("workout", _workout);
				    				
				    		 _format.saveInBackground(new SaveCallback() {
									public void done(ParseException e) {
										
							    	  counter--;
							    	  
							    	 // Each format joins the workout's "formats" list only after
							    	 // its own save succeeded; a failed save is left out and
							    	 // said so.
							    	 if (e == null) {
							    		 // addUnique keeps a format from being listed twice, and
							    		 // saveEventually queues the list change for when a
							    		 // connection is available.
							    		 _workout.addUnique("formats", _format);
							    		 _workout.saveEventually();
							    	 } else {
							    		 Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
							    	 }
							    	
									// Only the callback that brings the counter to zero, after a
									// success or a failure, starts the final save that closes the
									// screen.
									if(counter==0)
									{
										_workout.saveInBackground(new SaveCallback() {
											public void done(ParseException e) {
												// Hide progressdialog
												dialog.hide();
												// A failed save says so before the activity closes.
												if (e != null) {
													Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
												}
												
												// close activity
												AppCompatActivity activity=(AppCompatActivity) mContext;
												// The activity finishes whether or not that last
												// save worked.
												activity.finish();
											}
										});
									
									}
								}
								});
								 				
				    	}
				    }
		        }
		    });
       		  }
       	 });
			
		}
	}
	
	public void onClickMoreMenu() {
		 // The first three entries open pickers whose results return through onReceiveResults; the
		 // fourth saves the workout, as AddNew does for type 1.
		 CharSequence[] items ={"Nouvel exercice de cardio", "Nouvel exercice de fitness", "Nouvel étirement","Enregistrer l'entrainement"};
         
         // Creating and Building the Dialog 
         AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
         
         String chars="Nouvel exercice";
		 SpannableString str = new SpannableString(chars);
		 str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 
	            chars.length(),
	            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setTitle(str);

         builder.setItems(items, new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int item) {
                 switch(item) {
                     case 0:
                     	// New Cardio workout activity
                    	 showCardioList();
                         break;
                     case 1:
                     	// New Fitness workout activity
                    	 showExerciseList();
                         break;
                     case 2:
                     	// New Stretching workout activity
                    	 showStretchingList();
                         break;
                     case 3:
                    	 saveNewSeance();
                     	break ;
                     	
                 }
             }
         });
         AlertDialog alert = builder.create();
         alert.show();
	}
	private void showCardioList() {
        AppCompatActivity activity=(AppCompatActivity) mContext;
	    	Intent intent = new Intent(mContext, CardioChooseActivity.class);
	    	// The request code is RESULT_CARDIO_ADD, but onReceiveResults tells results apart by
	    	// result code alone.
	    	activity.startActivityForResult(intent,RESULT_CARDIO_ADD);
	}
	
	private void showExerciseList() {
		 AppCompatActivity activity=(AppCompatActivity) mContext;
		int[] idArray={0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15};
		// The exercise and stretching lists get the same sixteen ids and request code, differing
		// only in the title and the last two arguments.
		FitnessListViewModel.createNewInstance(activity, MainViewModel.REQUEST_FITNESS,
				idArray,"Exercices",0,1);
}
	
	private void showStretchingList() {
		 AppCompatActivity activity=(AppCompatActivity) mContext;
		int[] idArray={0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15};
		FitnessListViewModel.createNewInstance(activity, MainViewModel.REQUEST_FITNESS,
				idArray,"Etirements",2,2);
}

	
	
	private void addToHistory()
	{
		// Asking for a date, then add workout to history
		if (mItem != null) {
		
			// Without a fetched workout, whether still loading or not found, the tap does nothing.
			SeancesUtility.createHistoryDialog(
			mContext, 
				mItem.getString("name"),new DatePickerDialog.OnDateSetListener() {
			        @Override
			        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			        	int type=CurrentSeanceType.get();
			        	
					       // The entry is stored only if the picker view is shown when the date is
					       // set.
					       if (view.isShown()) {
					    	   // Logs the fetched workout for the stored client with the current
					    	   // session type and the picked date; monthOfYear is passed as the
					    	   // picker delivers it, counting from 0.
					    	   HistoryViewModel.addToHistorySeance(mContext, 
					    			   mItem.getObjectId(), 
					    			   ParseUtility.clientObjectId(mContext),
					    			   type,
					    			   year, monthOfYear, dayOfMonth); 
					        }
			            
			        }});
		}
	}
	
	public void AddNew(View v)
	{
		// Type 1 saves the workout being built; any other type logs the fetched workout to
		// history.
		if(1==CurrentSeanceType.get())
		{
		saveNewSeance();
		
		
		}
		else
		addToHistory();
		
	}
	
	@Override
	public void dispose()
	{
		clearTempItem();
	}
	
	/**
	 * Unpins the item from the temporary local group in the background, only for type 1 and only
	 * when an item is set.
	 */
	private void clearTempItem() {
		if (CurrentSeanceType.get() == 1) {
				if (mItem != null) {
					// Clear any objects that were cached
					mItem.unpinInBackground("MyTEMPWorkoutGroup");
				}
			}
		}

	
	/**
	 * Requests are told apart by the result code, not the request code. The cardio and fitness
	 * list results both add a new format, and RESULT_OK edits an existing one by its
	 * position.
	 */
	@Override
	public void onReceiveResults(int requestCode, int resultCode, Intent data) {
		// Branches are tried in order, so a result code equal to more than one constant takes the
		// first matching branch.
		if (resultCode ==CardioChoiseViewModel.RESULT_OK) {
            Log.d(TAG, "onReceiveResults from CardioChoiseViewModel");
            addFormatWithData(data);
        } else if (resultCode == FitnessListViewModel.RESULT_OK) {
            Log.d(TAG, "onReceiveResults from FitnessListViewModel");
            addFormatWithData(data);
        }
            else if (resultCode ==RESULT_OK) {
   			//Edit Format Data
                Log.d(TAG, "EDIT from NewFormatDialogViewModel");
                editFormatWithData(data);
            }
	}
   
	/**
	 * Bundle.getInt gives 0 for a missing int extra, and the picture and video fields are stored
	 * only when present.
	 */
	private void addFormatWithData(Intent data)
	{
		if (data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                
            	// Grab extras from Intent
                String exerciseName=extras.getString("exerciseName");
                int exerciseID =extras.getInt("exerciseID");
            	String content = extras.getString("info");
                String exerciseInfo=extras.getString("exerciseInfo");
                int type=extras.getInt("type");
                String exerciseInstruction=extras.getString("exerciseInstruction");
                int difficulty=extras.getInt("difficulty");
                int muscleID =extras.getInt("muscleID");
                String videoLink=extras.getString("videoLink");
            	String pictureFileName = extras.getString("pictureFileName");
            	
                final ParseObject newFormat=new ParseObject("Format");
                newFormat.put("exerciseName", exerciseName);
                newFormat.put("info", content);
                newFormat.put("exerciseInfo", exerciseInfo);
                newFormat.put("exerciseInstruction", exerciseInstruction);
                newFormat.put("type", type);
                newFormat.put("exerciseID", exerciseID);
                newFormat.put("difficulty", difficulty);
                newFormat.put("muscleID", muscleID);
                if(pictureFileName!=null)
                newFormat.put("pictureFileName", pictureFileName);
                if(videoLink!=null)
               	newFormat.put("videoLink", videoLink);
               	int listSize=_formatsArray.size();
                // Set to the size before the add, so it equals the new index; with two formats
                // already listed, the new one gets position 2.
                newFormat.put("position", listSize);

                // Add the new format to the array
                _formatsArray.add(newFormat);
                Log.d(TAG, "New Format Added. Refreshing()...");
               // Refresh list
                loadData();
               }
           }
	}
	
	private void editFormatWithData(Intent data)
	{
		if (data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                
            	// Bundle.getInt gives 0 for a missing position, and a position outside the array
            	// makes ArrayList.get throw.
            	final ParseObject _format=_formatsArray.get(extras.getInt("position"));
            	String notes=extras.getString("info");
            	// Put the edited format back into the array
            	_format.put("info", notes);
    			_formatsArray.set(extras.getInt("position"), _format);
               // Refresh list
                loadData();
               }
           }
	}

}
