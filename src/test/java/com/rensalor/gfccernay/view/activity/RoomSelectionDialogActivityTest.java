/*
 * Tests the room picker. A club and client with two rooms are seeded, and the activity is opened
 * with the same plain intent the view model uses. Tapping a row must finish with RESULT_OK, return
 * the room in EXTRA_TITLE and store it under SelectedRoom in the CoursePref preferences. Cancel
 * must finish with RESULT_CANCELED. The binding helper reaches the list and button through the
 * data-binding object, not through view ids.
 */
package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.CoursesData;
import com.rensalor.gfccernay.databinding.ActivityRoomSelectionDialogBinding;
import com.rensalor.gfccernay.viewmodel.activities.RoomSelectionDialogViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RoomSelectionDialogActivityTest extends AppTest {

    /** Opens the picker as RoomSelectionDialogViewModel.createNewInstance does. */
    private RoomSelectionDialogActivity open() {
        RoomSelectionDialogActivity activity = Robolectric.buildActivity(RoomSelectionDialogActivity.class,
                new Intent(context, RoomSelectionDialogActivity.class)).setup().get();
        // The main looper is drained so work posted during setup, such as filling the list, runs
        // before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ActivityRoomSelectionDialogBinding binding(Activity activity) {
        // The first child of android.R.id.content is the inflated layout root, and getBinding
        // looks up the binding attached to that root.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void thePickedRoomIsRememberedAndReturned() throws Exception {
        // The test expects two rows, Salle A and Salle B, from this seed.
        CoursesData.clubAndClient(context, "Salle A", "", "Salle A", "Salle B");
        RoomSelectionDialogActivity activity = open();

        ListView rooms = binding(activity).listRooms;
        assertEquals(2, rooms.getAdapter().getCount());
        assertEquals("Salle A", ((TextView) rooms.getAdapter().getView(0, null, rooms)).getText());
        // getView builds the row for Salle B. performClick fires only that row view's own click
        // listener, not the ListView item listener, so the pick must be handled by the row itself.
        rooms.getAdapter().getView(1, null, rooms).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(RoomSelectionDialogViewModel.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Salle B", shadowOf(activity).getResultIntent().getStringExtra(RoomSelectionDialogViewModel.EXTRA_TITLE));
        // The choice is also persisted, not only returned.
        assertEquals("Salle B", context.getSharedPreferences("CoursePref", Context.MODE_PRIVATE).getString("SelectedRoom", ""));

        // Cancel closes with no room.
        RoomSelectionDialogActivity again = open();
        binding(again).buttonCancel.performClick();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }
}
