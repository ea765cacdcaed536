/*
 * Opens the measurement list and checks its seven rows, then taps the third one. The test follows
 * the started intent into ChartActivity with the TOUR_TAILLE type. From the chart's control
 * fragment it presses the control that starts the add dialog. Finally it checks that dialog's
 * title and that its first field's hint is centimetres.
 */
package com.rensalor.gfccernay.view.activity;

import static com.rensalor.gfccernay.CheckupData.bound;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.TestServer;
import com.rensalor.gfccernay.model.NumbersDialogItem;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MensurationActivityTest extends AppTest {

    @Test
    public void eachMeasurementOpensItsChartInCentimetres() throws Exception {
        // Starts from no Club rows on the test server.
        TestServer.purge("Club");
        AppCompatActivity activity = Robolectric.buildActivity(MensurationActivity.class,
                new Intent(context, MensurationActivity.class)).setup().get();
        // Runs the pending main-looper work so the list's children exist before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.findViewById(R.id.mensuration_list);
        assertEquals(7, list.getChildCount());
        assertEquals("Tour de cou", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Tour de mollet", ((TextView) list.getChildAt(6)).getText().toString());

        // Index 2 is the third row, the one that must map to TOUR_TAILLE.
        list.getChildAt(2).performClick();
        Intent chart = shadowOf(activity).getNextStartedActivity();
        assertEquals("TOUR_TAILLE", chart.getStringExtra(ChartActivity.EXTRA_DATA_TYPE));

        AppCompatActivity chartActivity = Robolectric.buildActivity(ChartActivity.class, chart).setup().get();
        // Presses the view that CheckupData.bound returns for 6 from the chart control fragment's
        // binding. That press must start the add dialog.
        bound(DataBindingUtil.getBinding(chartActivity.getSupportFragmentManager()
                .findFragmentById(R.id.chart_control_fragment).getView()), 6).performClick();
        Intent add = shadowOf(chartActivity).getNextStartedActivity();
        assertEquals("Tour de taille", add.getStringExtra("TITLE"));
        // The first field's hint carries the unit, "cm".
        assertEquals("cm", add.<NumbersDialogItem>getParcelableExtra("ITEM1").getHint());
    }
}
