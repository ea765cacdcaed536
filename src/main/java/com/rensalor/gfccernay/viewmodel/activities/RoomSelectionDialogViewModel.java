/*
 * Shows a pick list of distinct room names, read from the "classesRooms" entry of the club object
 * returned by ParseUtility.getClub. Tapping a row stores that room in the shared preferences file
 * named by CoursesViewModel.PREFERENCES, under CoursesViewModel.ROOM_PREF. It then hands the room
 * back to the caller as the EXTRA_TITLE extra and closes the screen. createNewInstance starts the
 * screen for a result, so the caller reads the chosen room in its result callback.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.rensalor.gfccernay.databinding.ActivityRoomSelectionDialogBinding;
import com.rensalor.gfccernay.model.Command;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.view.activity.RoomSelectionDialogActivity;
import com.rensalor.gfccernay.view.adapters.StringArrayAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.items.TitleItem;

import java.util.ArrayList;
import java.util.List;

public class RoomSelectionDialogViewModel extends ViewModelBase {

    public static final String EXTRA_TITLE = "Title";
    /**
     * Callers reading the result compare against this value, 1, so they must use this constant
     * rather than another result code.
     */
    public static final int RESULT_OK = 1;
    /**
     * Starts true and is set false at the end of the constructor, once the adapter's item list is
     * built.
     */
    public ObservableBoolean isProgressbarVisible =  new ObservableBoolean(true);
    private SharedPreferences mPref;

    public RoomSelectionDialogViewModel(Context c, ViewDataBinding vdb) {
        super(c, vdb);

        // The context must be a RoomSelectionDialogActivity and the binding an
        // ActivityRoomSelectionDialogBinding, or these casts throw ClassCastException.
        final RoomSelectionDialogActivity activity =  ((RoomSelectionDialogActivity)mContext);
        final ActivityRoomSelectionDialogBinding binding = (ActivityRoomSelectionDialogBinding) mBinding;
        mPref = mContext.getSharedPreferences(CoursesViewModel.PREFERENCES, Context.MODE_PRIVATE);

        // The empty view appears when the adapter has no items, for example when every stored room
        // name is null or empty.
        binding.listRooms.setEmptyView(binding.container.findViewById(android.R.id.empty));
        // This is an unchecked cast. The value must be a non-null list of strings, because the
        // loop below calls size() on it.
        List<String> list = (List<String>) ParseUtility.getClub(mContext).get("classesRooms");
        final List<TitleItem> items = new ArrayList<>();
        Command onClick = new Command() {
            @Override
            public void Invoke(View v, Object... params) {
                v.startAnimation(mAlpha);
                String room = (String)params[0];
                // commit() writes synchronously, so the new room is already stored before finish()
                // returns control to the caller.
                mPref.edit().putString(CoursesViewModel.ROOM_PREF, room).commit();
                Intent data = new Intent();
                data.putExtra(EXTRA_TITLE, room);
                activity.setResult(RESULT_OK, data);
                activity.finish();
            }
        };

        for (int i = 0; i < list.size(); i++){
            String room = list.get(i);
            // Null, empty and repeated names are skipped. For example, ["A", "", "A", "B"] yields
            // the two rows "A" and "B" in their first-seen order.
            if (room == null || room.isEmpty() || !ifUniqRoom(items, room))
                continue;
            TitleItem item = new TitleItem(room, room, onClick);
            items.add(item);
        }

        isProgressbarVisible.set(false);
        binding.listRooms.setAdapter(new StringArrayAdapter(mContext, items));

    }

    /**
     * Scans the items built so far and returns false as soon as one's main text equals room. The
     * whole list therefore costs quadratic time in the number of rooms.
     */
    private boolean ifUniqRoom(List<TitleItem> items, String room) {
        for (TitleItem i : items)
            if (i.MainText.get().equals(room))
                return false;
        return true;
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Finishes without calling setResult, so the caller receives the activity's default cancelled
     * result and no extra.
     */
    public void Cancel(View v) {
        v.startAnimation(mAlpha);
        ((RoomSelectionDialogActivity) mContext).finish();
    }

    @Override
    public void dispose() {

    }

    public static void createNewInstance(AppCompatActivity context, int reqCode) {

        Intent intent = new Intent(context, RoomSelectionDialogActivity.class);
        context.startActivityForResult(intent, reqCode);
    }
}
