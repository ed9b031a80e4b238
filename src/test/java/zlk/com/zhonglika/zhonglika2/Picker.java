package zlk.com.zhonglika.zhonglika2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: runs the screen a caller started for a result (a picker), and hands the picker's
 * result back to the caller as Android does when the picker closes.
 */
public final class Picker {

    private final Activity caller;
    private final Intent request;
    public final Activity screen;

    private Picker(Activity caller, Intent request, Activity screen) {
        this.caller = caller;
        this.request = request;
        this.screen = screen;
    }

    /** The screen that the caller started last for a result, created with that intent and loaded. */
    public static Picker open(Activity caller) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        try {
            Class<? extends Activity> type = Class.forName(started.intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, started.intent).setup().get();
            StandIn.settle();
            return new Picker(caller, started.intent, screen);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the list row whose view textId shows text, as a tap on the list (item click). */
    public Picker tap(int listId, int textId, String text) {
        @SuppressWarnings("unchecked")
        AdapterView<ListAdapter> list = (AdapterView<ListAdapter>) screen.findViewById(listId);
        int position = Rows.texts(list, 0, textId).indexOf(text);
        assertTrue(text + " is not listed", position >= 0);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return this;
    }

    /** Taps the row itself (rows with their own click handling, e.g. check boxes). */
    public Picker tapRow(int listId, int textId, String text) {
        @SuppressWarnings("unchecked")
        AdapterView<ListAdapter> list = (AdapterView<ListAdapter>) screen.findViewById(listId);
        int position = Rows.texts(list, 0, textId).indexOf(text);
        assertTrue(text + " is not listed", position >= 0);
        list.getAdapter().getView(position, null, list).performClick();
        return this;
    }

    public Picker click(int id) {
        screen.findViewById(id).performClick();
        return this;
    }

    /** The picker has closed: its result goes to the caller. */
    public void back() {
        assertTrue("the picker is still open", screen.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        StandIn.settle();
    }

    /** Opens the time wheel of a field, turns it to the time given and confirms it. */
    public static void time(View field, int year, int month, int day, int hour, int minute) {
        View wheel = wheel(field);
        ((NumberPicker) wheel.findViewById(R.id.wheelpop_year)).setValue(year);
        ((NumberPicker) wheel.findViewById(R.id.wheelpop_month)).setValue(month);
        ((NumberPicker) wheel.findViewById(R.id.wheelpop_day)).setValue(day);
        ((NumberPicker) wheel.findViewById(R.id.wheelpop_hour)).setValue(hour);
        ((NumberPicker) wheel.findViewById(R.id.wheelpop_minute)).setValue(minute);
        wheel.findViewById(R.id.btn_ok).performClick();
        StandIn.settle();
    }

    /** Opens the time wheel of a field and confirms it as it opens (at the current time). */
    public static void timeNow(View field) {
        wheel(field).findViewById(R.id.btn_ok).performClick();
        StandIn.settle();
    }

    private static View wheel(View field) {
        field.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }
}
