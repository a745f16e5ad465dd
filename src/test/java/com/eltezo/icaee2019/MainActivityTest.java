/*
 * Drives MainActivity under Robolectric against the data it loads at start. It acts only through
 * the activity's widgets, its public fields and the static hour and minute. Each test gets a fresh
 * activity from start(). Every helper that selects or clicks then idles the main looper, so work
 * the widgets post, such as filtering and relayout, has run before the asserts. The table is read
 * back through its laid-out children, so results are only what is on screen. Row taps and menu
 * items are checked through the intents the activity starts, which then build the target screens.
 */
package com.eltezo.icaee2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs creation, resume and the first layout, so the spinners and table are
        // already filled when a test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void idle() {
        // Runs everything queued on the main looper; without it, selection callbacks, dropdown
        // filtering and the table's requested relayouts would not have happened by the next
        // assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pick(int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        idle();
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The table's cells that show, row by row from the corner. */
    private List<String> cells() {
        ViewGroup table = activity.findViewById(R.id.table);
        List<String> cells = new ArrayList<>();
        // The table adds body cells first and the corner last, rows and columns in descending
        // order, so walking the children backwards gives the corner, the header row left to right,
        // then each row from its id cell; cells outside the view are never added.
        for (int i = table.getChildCount() - 1; i >= 0; i--) {
            cells.add(((TextView) table.getChildAt(i)).getText().toString());
        }
        return cells;
    }

    private View cell(String text) {
        ViewGroup table = activity.findViewById(R.id.table);
        // Walks the children forward, so for a text held by several cells the one in the lowest
        // row is found.
        for (int i = 0; i < table.getChildCount(); i++) {
            if (((TextView) table.getChildAt(i)).getText().toString().equals(text)) {
                return table.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in the table");
    }

    private List<String> findAuthors(String authors) {
        // Position 2 is the Authors entry, as the first test checks.
        pick(R.id.spinner_SearchType, 2);
        ((TextView) activity.findViewById(R.id.edsearch)).setText(authors);
        click(R.id.btsearchF);
        return cells();
    }

    @Test
    public void startLoadsTheDataAndFillsTheScreen() {
        // These counts and spinner entries pin the data set that the later tests' expected ids and
        // texts depend on.
        assertEquals(4, activity.scheduleRecords.size());
        assertEquals(6, activity.paperRecords.size());
        assertEquals("Authors", ((Spinner) activity.findViewById(R.id.spinner_SearchType)).getItemAtPosition(2));
        assertEquals("Tuesday", ((Spinner) activity.findViewById(R.id.spinner_Day)).getItemAtPosition(2));
        assertEquals("Room B", ((Spinner) activity.findViewById(R.id.spinner_Room)).getItemAtPosition(2));
        assertEquals("Time 00:00", text(activity, R.id.bttime));
        // Before any search the table holds just the corner and the two header cells.
        assertEquals(Arrays.asList("ID", "Title", "Authors"), cells());
    }

    @Test
    public void quickSearchListsTheWholeFieldMatchesIgnoringCase() {
        // The query differs from the field only in case and must match the whole authors field;
        // both papers carrying that exact field come back, P01 then P03.
        assertEquals(Arrays.asList("ID", "Title", "Authors",
                "P01", "Wind turbine pitch control", "A. Benali, K. Haddad",
                "P03", "Fault location on power lines", "A. Benali, K. Haddad"), findAuthors("a. benali, K. HADDAD"));
        // An empty query and a part of a field each leave only the three header cells, so the
        // quick search does no partial matching.
        assertEquals(3, findAuthors("").size());
        assertEquals(3, findAuthors("Benali").size());
    }

    private List<String> suggest(String text) {
        AutoCompleteTextView edsearch = activity.findViewById(R.id.edsearch);
        // setText starts the dropdown's filtering, which idle() lets finish before the adapter is
        // read.
        edsearch.setText(text);
        idle();
        List<String> suggestions = new ArrayList<>();
        for (int i = 0; i < edsearch.getAdapter().getCount(); i++) {
            suggestions.add((String) edsearch.getAdapter().getItem(i));
        }
        return suggestions;
    }

    @Test
    public void suggestionsFollowTheSearchTypeUpToFifteen() {
        pick(R.id.spinner_SearchType, 2);
        // Unlike the quick search, suggestions match a part of the field and ignore case.
        assertEquals(Arrays.asList("S. Meziane", "M. Bouzid, S. Meziane"), suggest("MEZIANE"));
        pick(R.id.spinner_SearchType, 0);
        assertEquals(Arrays.asList("P05"), suggest("05"));
        pick(R.id.spinner_SearchType, 1);
        for (int i = 0; i < 20; i++) {
            // All 20 added titles contain the query, so a count of 15 shows the cap rather than
            // the number of matches.
            activity.paperTitles.add("Extra title " + i);
        }
        assertEquals(15, suggest("title").size());
    }

    private List<String> filter(int day, int room, int hour, int minute) {
        pick(R.id.spinner_Day, day);
        pick(R.id.spinner_Room, room);
        // hour and minute are static, set here in place of the time dialog; being static, they
        // outlive this activity.
        MainActivity.hour = hour;
        MainActivity.minute = minute;
        click(R.id.btSearch);
        List<String> ids = new ArrayList<>();
        for (MainActivity.ScheduledSession session : activity.filteredSessions) {
            ids.add(session.id);
        }
        return ids;
    }

    @Test
    public void filterKeepsThePapersOfTheDayRoomAndTime() {
        // At 10:15 the two papers of day 1 and room 1 are kept, and one minute later neither is,
        // so the time check is exact to the minute.
        assertEquals(Arrays.asList("P01", "P02"), filter(1, 1, 10, 15));
        assertEquals(Arrays.asList(), filter(1, 1, 10, 16));
        // Position 0 of a spinner does not narrow by that field: room 1 over all days keeps P01,
        // P02 and P06, and day 2 over all rooms keeps P04, P05 and P06.
        assertEquals(Arrays.asList("P01", "P02", "P06"), filter(0, 1, 0, 0));
        assertEquals(Arrays.asList("P04", "P05", "P06"), filter(2, 0, 0, 0));

        // A paper with only an id and no schedule must be skipped without failing; at 09:30, P03
        // and P06 drop out by time and P07 never shows.
        MainActivity.PaperRecord unscheduled = activity.new PaperRecord();
        unscheduled.id = "P07";
        activity.paperRecords.add(unscheduled);
        assertEquals(Arrays.asList("P01", "P02", "P04", "P05"), filter(0, 0, 9, 30));
    }

    @Test
    public void timeIsPickedSetNowAndCleared() {
        click(R.id.bttime);
        // getLatestDialog returns the picker the click opened; updateTime and the positive click
        // act as the user's choice.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(9, 5);
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        // Hour and minute are each padded to two digits.
        assertEquals("Time 09:05", text(activity, R.id.bttime));

        // The clock is read before and after the click, so the text matches one of them even if
        // the minute turns over in between.
        String before = String.format("Time %tR", Calendar.getInstance());
        click(R.id.btNow);
        String after = String.format("Time %tR", Calendar.getInstance());
        String now = text(activity, R.id.bttime);
        assertTrue(now, now.equals(before) || now.equals(after));

        pick(R.id.spinner_Day, 2);
        pick(R.id.spinner_Room, 1);
        // Clear must put both spinners back to position 0 and the time back to 00:00.
        click(R.id.btClear);
        assertEquals(0, ((Spinner) activity.findViewById(R.id.spinner_Day)).getSelectedItemPosition());
        assertEquals(0, ((Spinner) activity.findViewById(R.id.spinner_Room)).getSelectedItemPosition());
        assertEquals("Time 00:00", text(activity, R.id.bttime));
    }

    private void touch(View view, int action, int x, int y) {
        // A down time of 0 and no meta state suffice, as the table reads only the action and the
        // coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void dragScrollsTheBodyAndHeaderRowButNotTheIdColumn() {
        findAuthors("A. Benali, K. Haddad");
        int title = cell("Title").getLeft(), body = cell("Fault location on power lines").getLeft();
        View table = activity.findViewById(R.id.table);
        // The table records lastX on the down. Whether it takes the gesture from a cell once a
        // move passes the touch slop, or gets every event itself, the offset grows by the full 100
        // px of the drag from x 200 to x 100.
        touch(table, MotionEvent.ACTION_DOWN, 200, 60);
        touch(table, MotionEvent.ACTION_MOVE, 150, 60);
        touch(table, MotionEvent.ACTION_MOVE, 100, 60);
        touch(table, MotionEvent.ACTION_UP, 100, 60);
        idle();
        // The scroll is clamped to the table's width, so this shift needs the table to be at least
        // 100 px wider than the view.
        assertEquals(title - 100, cell("Title").getLeft());
        assertEquals(body - 100, cell("Fault location on power lines").getLeft());
        // The id column is fixed, so its cell stays at x 0.
        assertEquals(0, cell("P03").getLeft());
        assertTrue(cells().contains("Monday"));
    }

    /** Taps the row of P03 and opens the screen that it starts. */
    private DetailsActivity details() {
        // A tap on a body cell opens that row's paper; the title cell is used because its text
        // occurs once.
        cell("Fault location on power lines").performClick();
        idle();
        // The intent is only recorded, not run, so DetailsActivity is built from it by hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    @Test
    public void tappingARowShowsItsPaperAndKeepsTheResults() {
        List<String> results = findAuthors("A. Benali, K. Haddad");
        DetailsActivity details = details();
        // Opening the details must leave the search results in the table.
        assertEquals(results, cells());
        assertEquals("P03", text(details, R.id.txt_id));
        assertEquals("Fault location on power lines", text(details, R.id.txt_title));
        assertEquals("Monday", text(details, R.id.txt_day));
        // The time shows start and end joined by a spaced dash.
        assertEquals("10:30 - 12:00", text(details, R.id.txt_time));
        assertEquals("Room B", text(details, R.id.txt_room));
        assertEquals("A. Benali, K. Haddad", text(details, R.id.txt_authors));
        assertEquals("Power systems", text(details, R.id.txt_session_name));
        assertEquals("Travelling waves locate line faults.", text(details, R.id.txt_abstract));
    }

    @Test
    public void theLinkOpensThePaperWithItsSpacesMapped() {
        findAuthors("A. Benali, K. Haddad");
        DetailsActivity details = details();
        details.findViewById(R.id.link).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The file name's spaces become %20 through the replacement map before it is joined to the
        // paper's path.
        assertEquals("http://www.conference.example/proceedings/usb/papers/P03/CameraReadySubmission/"
                + "P03%20camera%20ready.pdf", intent.getDataString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void menuItemsStartTheirScreens() throws Exception {
        // The PopupMenu is used only as a source of a real Menu to inflate the options into.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        Class<?>[] screens = {AboutActivity.class, SponsorActivity.class, PlanActivity.class,
                WebActivity.class, WebActivity.class, WebActivity.class};
        String[] pages = {"papers_index.html", "program.html", "help.html"};
        // Item 0 opens the map, so the menu holds one item more than the screens listed.
        assertEquals(screens.length + 1, menu.size());

        activity.onOptionsItemSelected(menu.getItem(0));
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString().startsWith("http://maps.google.com/maps?daddr="));

        for (int i = 0; i < screens.length; i++) {
            activity.onOptionsItemSelected(menu.getItem(i + 1));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i], intent).setup().get();
            // Items 4 to 6 all start WebActivity and differ only in the page they load: item i + 1
            // loads pages[i - 3].
            if (i >= 3) {
                WebView web = screen.findViewById(R.id.web);
                assertEquals("file:///android_asset/" + pages[i - 3], shadowOf(web).getLastLoadedUrl());
                // Opening the asset throws an IOException if the page is missing, which the loaded
                // URL alone would not reveal.
                screen.getAssets().open(pages[i - 3]).close();
            }
        }
    }
}
