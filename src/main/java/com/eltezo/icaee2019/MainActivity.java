/*
 * Runs the conference programme screen. loadData reads paper and schedule records from two XML
 * assets, applySearch joins each paper to its time slot and fills filteredSessions, and
 * SessionTableAdapter shows that list in a table with a fixed header row and a fixed ID column.
 * Search type 1 matches the free-text field against the id, title or authors; type 2 filters by
 * day, room and a time; type 3 finds the tapped row's paper and opens DetailsActivity through the
 * static selectedSession. The static hour and minute are shared by the time picker, the Now and
 * Clear buttons and formatTime, while SearchSuggestAdapter offers autocomplete from lists gathered
 * during parsing.
 */
package com.eltezo.icaee2019;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import tablefixheaders.TableFixHeaders;
import tablefixheaders.adapters.BaseTableAdapter;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Filled by loadData; applySearch rebuilds the joined sessions from these two lists on every
     * call rather than keeping joined results.
     */
    public ArrayList<ScheduleRecord> scheduleRecords = null;
    public ArrayList<PaperRecord> paperRecords = null;
    /**
     * Rows shown by the table; created in onCreate after loadData, then cleared and refilled by
     * search types 1 and 2.
     */
    public ArrayList<ScheduledSession> filteredSessions;

    /**
     * Appended in tag order during parsing and used only as suggestion sources, so they need not
     * line up index for index with paperRecords.
     */
    public ArrayList<String> paperIds;
    public ArrayList<String> paperTitles;
    public ArrayList<String> paperAuthors;
    public BaseTableAdapter tableAdapter;

    /**
     * Picked time, shared with the static TimePickerFragment; 0:00 formats as "00:00", which
     * switches the time filter off.
     */
    public static int hour = 0, minute = 0;

    /**
     * Handed to DetailsActivity, which reads it in its onCreate; selectedId is set by a table cell
     * tap just before applySearch(3).
     */
    public static ScheduledSession selectedSession = null;
    public static String selectedId = "";

	 public final String tag= MainActivity.class.getSimpleName();


    /**
     * One paper joined with its schedule slot; day, the times and room stay null when no schedule
     * record lists the paper id.
     */
    public class ScheduledSession {
        public String id, title, authors, abstractText, track, files, day, startTime, endTime, room;

        /**
         * Index order follows the table columns shifted by one, so column -1 asks for 0 (the id)
         * and column 5 asks for 6 (the room). Any other index gives an empty string.
         */
        public String getValue(int i) {
            switch (i) {
                case 0:
                    return id;
                case 1:
                    return title;
                case 2:
                    return authors;
                case 3:
                    return day;
                case 4:
                    return startTime;
                case 5:
                    return endTime;
                case 6:
                    return room;
            }
            return "";
        }
    }

    /**
     * Types 1 and 2 read their criteria from the widgets before the loop, and type 3 uses
     * selectedId. The join runs for every paper on each call, scanning all schedule records for
     * each one.
     */
    public void applySearch(int searchType) {
		String searchToken = "";
		int daytIndex = 0, roomIndex = 0; String dayToken = "", roomToken = "", timeToken = "";
        switch(searchType) {
            case 1:{
                searchToken = ((AutoCompleteTextView) findViewById(R.id.edsearch)).getText().toString();
                // The search-type position doubles as the getValue index: 0 is the id, 1 the title
                // and 2 the authors, the same order the suggestion adapter uses.
                daytIndex = ((Spinner) findViewById(R.id.spinner_SearchType)).getSelectedItemPosition();
				Log.d(tag, "spinner_SearchType SearchToken : "+daytIndex);
                break;
            }
            case 2:{
                final Spinner daySpinner = (Spinner) findViewById(R.id.spinner_Day);
                // Position 0 of the day and room spinners means any, because the test below skips
                // that filter when the index is 0; Clear resets both spinners to 0.
                daytIndex = daySpinner.getSelectedItemPosition();
                dayToken = daySpinner.getSelectedItem().toString();

                final Spinner roomSpinner = (Spinner) findViewById(R.id.spinner_Room);
                roomIndex = roomSpinner.getSelectedItemPosition();
                roomToken = roomSpinner.getSelectedItem().toString();

                // Zero-padded "HH:MM" built from the static hour and minute.
                timeToken = formatTime();

				Log.d(tag, "spinner_Day : "+daytIndex+" "+dayToken+"     spinner_Room : "+
						roomIndex+" "+roomToken+"  time : "+timeToken);
                break;
            }
        }



        // Cleared by the searches 1 and 2; case 3 never adds, so it leaves the list as it was.
        if (searchType != 3) filteredSessions.clear();
        ScheduledSession scheduledSession ;
        for (int i = 0; i < paperRecords.size(); i++) {

            scheduledSession = new ScheduledSession();
            scheduledSession.id = paperRecords.get(i).id;
            scheduledSession.title = paperRecords.get(i).title;
            scheduledSession.authors = paperRecords.get(i).authors;
            scheduledSession.abstractText = paperRecords.get(i).abstractText;
            scheduledSession.track = paperRecords.get(i).track;
            scheduledSession.files = paperRecords.get(i).files;

            // Scans every schedule record. The break leaves only the id loop, so when several
            // records list the same paper, the last one in file order supplies the slot.
            for (int j = 0; j < scheduleRecords.size(); j++) {
                String papers = scheduleRecords.get(j).papers;
                if(papers == null) continue;
                // PAPERS holds a comma-separated list; each entry is trimmed and compared ignoring
                // case, so " 12 " matches the id "12".
                String[] ids = papers.split(",");
                for (int k = 0; k < ids.length; k++) {
                    if (scheduledSession.id.equalsIgnoreCase(ids[k].trim())) {
                        scheduledSession.day = scheduleRecords.get(j).day;
                        scheduledSession.startTime = scheduleRecords.get(j).startTime;
                        scheduledSession.endTime = scheduleRecords.get(j).endTime;
                        scheduledSession.room = scheduleRecords.get(j).location;
                        break;
                    }
                }
            }
            switch (searchType) {
                case 1:
                    // An exact match ignoring case, not a substring match: a title must equal the
                    // typed text in full, which picking an autocomplete entry gives.
                    if (searchToken.equalsIgnoreCase(scheduledSession.getValue(daytIndex)))
                        filteredSessions.add(scheduledSession);
                    break;
                case 2:

                    if (((daytIndex == 0) || dayToken.equalsIgnoreCase(scheduledSession.getValue(3))) &&
                            ((roomIndex == 0) || roomToken.equalsIgnoreCase(scheduledSession.getValue(6)))) {

                        // "00:00" turns the time filter off. Otherwise a session is kept when
                        // start <= time <= end as strings, e.g. "09:30" lies between "09:00" and
                        // "10:15". This orders correctly only when both sides use zero-padded
                        // HH:MM. A paper with no slot has no times and is left out.
                        if (timeToken.compareToIgnoreCase("00:00") != 0) {
                            if (scheduledSession.getValue(4) == null || scheduledSession.getValue(5) == null ||
                                    timeToken.compareToIgnoreCase(scheduledSession.getValue(4)) < 0 ||
                                    timeToken.compareToIgnoreCase(scheduledSession.getValue(5)) > 0) {

                                // Leaves the switch only, skipping the add; the loop goes on with
                                // the next paper.
                                break;
                            }
                        }
                        filteredSessions.add(scheduledSession);
                    }
                    break;
                case 3:
                    // Nothing is added here, so filteredSessions keeps the rows of the last
                    // search. A paper whose id equals selectedId, ignoring case, is published
                    // through the static selectedSession before DetailsActivity starts.
                    if (selectedId.equalsIgnoreCase(scheduledSession.getValue(0))) {
                        selectedSession = scheduledSession;
                        startActivity(new Intent(this, DetailsActivity.class));
                    }
                    break;
            }

        }
        // Runs for all three search types, so the adapter's observers re-read filteredSessions
        // even when type 3 left the list as it was.
        tableAdapter.dataSetObservable.notifyChanged();
	}
    public class PaperRecord {
        public String id, title, authors, abstractText, track, files;
    }
    public class ScheduleRecord {
        public String papers, day, startTime, endTime, location;
    }
    /**
     * Static, so it reaches the activity only through getActivity() and shares state through the
     * static hour and minute; the dialog opens at the last picked time.
     */
    public static class TimePickerFragment extends DialogFragment
            implements TimePickerDialog.OnTimeSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Create a new instance of TimePickerDialog and return it
            return new TimePickerDialog(getActivity(), this, hour, minute,
                    DateFormat.is24HourFormat(getActivity()));
        }

        public void onTimeSet(TimePicker view, int hourOfDay, int minute1) {
            // Do something with the time chosen by the user
            hour = view.getCurrentHour();
            // The time is read back from the picker view, and the time button's label is
            // refreshed; for example 14:05 shows "Time 14:05".
            minute = view.getCurrentMinute();
            Button t = (Button) getActivity().findViewById(R.id.bttime);
            t.setText("Time " + formatTime());
        }

    }
    public void showTimePickerDialog(View v) {
        TimePickerFragment timePicker = new TimePickerFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        timePicker.show(fragmentManager, "timePicker");
    }

    /**
     * Pads each part to two digits, so hour 9 and minute 5 give "09:05"; the string comparison in
     * applySearch depends on this padding.
     */
    public static String formatTime() {
        String h = (hour < 10) ? "0" + hour : String.valueOf(hour);
        String m = (minute < 10) ? "0" + minute : String.valueOf(minute);
        return h + ":" + m;
    }

    /**
     * Parses sessions_prg.xml, then papers_prg.xml, from the assets. All lists are replaced first.
     * On an XML or IO error the stack trace is printed and whatever was read so far stays. Each
     * asset stream is closed either way.
     */
    public void loadData() {

        scheduleRecords = new ArrayList<>();
        paperRecords = new ArrayList<>();
        paperIds = new ArrayList<>();
        paperTitles = new ArrayList<>();
        paperAuthors = new ArrayList<>();


        InputStream in_s = null;
        try {

            // Stays null until the first RECORD start tag, so child tags seen before it are
            // ignored.
            ScheduleRecord record = null;

            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();


            in_s = getApplicationContext().getAssets().open("sessions_prg.xml");

            // auto-detect the encoding from the stream
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in_s, null);

            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = null;
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        name = parser.getName();
                        // Tag names are matched ignoring case. nextText reads the element's text
                        // and leaves the parser on its end tag, so the loop never handles that
                        // child's END_TAG.
                        if (name.equalsIgnoreCase("RECORD")) {
                            record = new ScheduleRecord();
                        } else if (record != null) {
                            if (name.equalsIgnoreCase("PAPERS")) {
                                record.papers = parser.nextText();
                                break;
                            }
                            if (name.equalsIgnoreCase("DAY")) {
                                record.day = parser.nextText();
                                break;
                            }
                            if (name.equalsIgnoreCase("TDEBUT")) {
                                record.startTime = parser.nextText();
                                break;
                            }
                            if (name.equalsIgnoreCase("TFIN")) {
                                record.endTime = parser.nextText();
                                break;
                            }
                            if (name.equalsIgnoreCase("LOCATION")) {
                                record.location = parser.nextText();
                            }
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        name = parser.getName();
                        // A record is stored only when its RECORD element closes.
                        if (name.equalsIgnoreCase("RECORD") && record != null) {
                            scheduleRecords.add(record);
                        }
                        break;
                }
                event = parser.next();
            }
            // Closed here because in_s is reassigned next; the finally block closes only the
            // stream in_s holds at that point.
            in_s.close();

             PaperRecord paperRecord = null;

             parser = XmlPullParserFactory.newInstance().newPullParser();


            in_s = getApplicationContext().getAssets().open("papers_prg.xml");

            // auto-detect the encoding from the stream
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in_s, null);

            event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = null;
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        name = parser.getName();
                        if (name.equalsIgnoreCase("RECORD")) {
                            paperRecord = new PaperRecord();
                        } else if (paperRecord != null) {
                            if (name.equalsIgnoreCase("ID_PAPER")) {
                                paperRecord.id = parser.nextText();
                                // The id, title and author values are each also appended to their
                                // suggestion list as they are read.
                                paperIds.add(paperRecord.id);
                                break;
                            }
                            if (name.equalsIgnoreCase("PAPER_TITLE")) {
                                paperRecord.title = parser.nextText();
                                paperTitles.add(paperRecord.title);
                                break;
                            }
                            if (name.equalsIgnoreCase("AuthorNames")) {
                                paperRecord.authors = parser.nextText();
                                paperAuthors.add(paperRecord.authors);
                                break;
                            }
                            if (name.equalsIgnoreCase("Abstract")) {
                                paperRecord.abstractText = parser.nextText();
                                break;
                            }
                            if (name.equalsIgnoreCase("Track")) {
                                paperRecord.track = parser.nextText();
                                break;
                            }
                            if (name.equalsIgnoreCase("Files")) {
                                paperRecord.files = parser.nextText();
                            }
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        name = parser.getName();
                        if (name.equalsIgnoreCase("RECORD") && paperRecord != null) {
                            paperRecords.add(paperRecord);
                        }
                        break;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in_s != null) in_s.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Maps filteredSessions onto a table whose row -1 is the header and column -1 is the fixed ID
     * column, so every lookup adds one to the column index.
     */
    public class SessionTableAdapter extends BaseTableAdapter {
		public final String[] headers= {"ID","Title","Authors","Day","Start","End","Room"};
		/**
		 * Widths in dp for the seven entries of headers, with index 0 for the ID column; getWidth
		 * scales them by density, so 210 at density 2.0 gives 420 pixels.
		 */
		public final int[] columnWidths= {45,210,160,78,40,40,75};
		public final int rowHeight= 40;
		public final float density;

        public SessionTableAdapter(Context context){
			density= context.getResources().getDisplayMetrics().density;
        }

        public int getColumnCount(){
            // Counts the body columns 0 to 5 only; with column -1 added, the table has seven
            // columns, matching headers.
            return 6;
        }

        /**
         * Returns one of four codes: 0 when both indexes are -1, 1 when only row is -1, 2 when
         * only column is -1, and 3 otherwise. getViewTypeCount() returns 4, the count of these codes.
         */
        public int getItemViewType(int row, int column){
            if(row == -1 && column == -1){
                return 0;
            }
			else if(row == -1){
                return 1;
            }
			else if(column == -1){
                return 2;
            }
			else {
                return 3;
            }
        }

        public int getViewTypeCount(){
            return 4;
        }

        public int getRowCount(){
            // Read live from filteredSessions, which onCreate creates before this adapter.
            return filteredSessions.size();
        }

        /**
         * Row -1 shows the headers. Tapping a row's cell opens that row's paper in DetailsActivity.
         */
        public View getView(final int row, int column, View view, ViewGroup parent){
            TextView textView = (TextView) view;
            if (null == textView) {
                textView = new TextView(MainActivity.this);
                textView.setPadding(4, 0, 4, 0);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                // The fixed header row and ID column hide the body scrolled under them.
                textView.setBackgroundColor((row == -1 || column == -1) ? 0xFFDDDDDD : 0xFFFFFFFF);
            }
            // Column -1 shows headers[0] in the header row or getValue(0), the id, in a body row;
            // column 5 shows the room.
            textView.setText(row == -1 ? headers[column + 1] : filteredSessions.get(row).getValue(column + 1));
            // The header row gets a null listener, which also clears any listener left on a reused
            // view. Body cells capture row and look up the id only when tapped.
            textView.setOnClickListener(row == -1 ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedId = filteredSessions.get(row).id;
                    // applySearch(3) rebuilds the sessions, finds the one with this id and starts
                    // DetailsActivity.
                    applySearch(3);
                }
            });
            return textView;
        }

        public int getWidth(int column){
            return (int) (columnWidths[column + 1] * density);
        }

        public int getHeight(int row){
            return (int) (rowHeight * density);
        }
    }
    public class SearchSuggestAdapter extends ArrayAdapter<String> implements Filterable {

        public LayoutInflater inflater;

        public SearchSuggestAdapter(Context context) {
            // No layout resource is passed; getView inflates its own row layout.
            super(context, -1);
            inflater = LayoutInflater.from(context);
        }

        /**
         * Picks its source list from the search-type spinner: position 0 gives ids, 1 gives titles
         * and any other position gives authors.
         */
        public List<String> searchSuggestions(String query, int limit) {
            List<String> suggestions = new ArrayList<>();

            ArrayList<String> SuggestionsList;
            int SearchType = ((Spinner) findViewById(R.id.spinner_SearchType)).getSelectedItemPosition();

            switch (SearchType) {
                case 0:
                    SuggestionsList = paperIds;
                    break;
                case 1:
                    SuggestionsList = paperTitles;
                    break;
                default:
                    SuggestionsList = paperAuthors;
                    break;
            }

            // Case-insensitive substring match; at most limit entries come back.
            for (int j = 0; j < SuggestionsList.size(); j++) {
                // Entries are checked in list order, so the first limit hits win; for example the
                // query "Sol" matches both "solar" and "Insolation".
                if (((SuggestionsList.get(j)).toLowerCase()).contains((query.toLowerCase()))) {

                    suggestions.add(SuggestionsList.get(j));

                    if (suggestions.size() >= limit) {
                        break;
                    }
                }

            }
            return suggestions;
        }

        @Override
        public Filter getFilter() {
            return new Filter() {

                @Override
                public Filter.FilterResults performFiltering(CharSequence charSequence) {


                    List<String> suggestions = null;
                    if (null != charSequence) {
                        // Filter runs performFiltering off the UI thread; a null constraint gives
                        // an empty result with count 0.
                        suggestions = searchSuggestions(charSequence.toString(), 15);
                    }
                    if (null == suggestions) {
                        suggestions = new ArrayList<>();
                    }
                    Filter.FilterResults filterResults = new Filter.FilterResults();
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                    return filterResults;
                }

                @Override
                public CharSequence convertResultToString(Object resultValue) {
                    // The chosen suggestion string is the text placed in the field.
                    return null == resultValue ? "" : (String) resultValue;
                }

                @Override
                public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                    // Replaces the adapter's items with the new list; with zero hits,
                    // notifyDataSetInvalidated is sent instead of a change notice.
                    clear();
                    @SuppressWarnings("unchecked")
                    List<String> filteredTerms = (List<String>) filterResults.values;
                    for(String filteredTerm: filteredTerms){
                        add(filteredTerm);
                    }
                    if(filterResults.count>0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }
        @Override
        public View getView(int position, View searchView, ViewGroup parent) {
            TextView textView = (TextView) searchView;
            if (null == textView) {
                // Reuses the passed view when there is one; otherwise it inflates the platform's
                // one-line dropdown row.
                textView = (TextView) inflater.inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
            }
            String filteredTerm = getItem(position);
            textView.setText(filteredTerm);
            return textView;
        }

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btsearchF:
                Log.d(tag,"SearchF click");
                applySearch(1);
                break;
            case R.id.btNow:
                final Calendar c = Calendar.getInstance();
                // Now copies the current time into the shared hour and minute, so the next day and
                // room search filters by that time.
                hour = c.get(Calendar.HOUR_OF_DAY);
                minute = c.get(Calendar.MINUTE);
                ((Button) findViewById(R.id.bttime)).setText("Time " + formatTime());
                break;
            // Clear resets day and room to position 0 and the time to 00:00, which turns all three
            // filters of search type 2 off.
            case R.id.btClear:
                ((Spinner) findViewById(R.id.spinner_Day)).setSelection(0, true);
                ((Spinner) findViewById(R.id.spinner_Room)).setSelection(0, true);
                hour = 0;
                minute = 0;
                ((Button) findViewById(R.id.bttime)).setText("Time " + formatTime());
                break;
            case R.id.btSearch:
                Log.d(tag,"Search click");
                applySearch(2);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Positions of this spinner serve as getValue indexes 0 to 2 and also choose the
        // suggestion list.
        Spinner spinner_SearchType = (Spinner) findViewById(R.id.spinner_SearchType);
        ArrayAdapter<CharSequence> adapter0 = ArrayAdapter
                .createFromResource(this,
                        R.array.srcSearchType,
                        android.R.layout.simple_spinner_item);
        adapter0.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);

        spinner_SearchType.setAdapter(adapter0);

        AutoCompleteTextView editText = (AutoCompleteTextView) findViewById(R.id.edsearch);
        editText.setAdapter(new SearchSuggestAdapter(this));

        Spinner daySpinner = (Spinner) findViewById(R.id.spinner_Day);
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.srcDays,
                android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        daySpinner.setAdapter(adapter1);

        Spinner roomSpinner = (Spinner) findViewById(R.id.spinner_Room);
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this,
                R.array.srcRooms,
                android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        roomSpinner.setAdapter(adapter2);

        hour = 0;
        minute = 0;
        Button t = (Button) findViewById(R.id.bttime);
        t.setText("Time " + formatTime());

        ((Button) findViewById(R.id.btsearchF)).setOnClickListener(this);
        ((Button) findViewById(R.id.btNow)).setOnClickListener(this);
        ((Button)  findViewById(R.id.btClear)).setOnClickListener(this);
        ((Button)  findViewById(R.id.btSearch)).setOnClickListener(this);


        // Runs before the table is set up, since searches and suggestions read the lists it fills;
        // it runs again on every create.
        loadData();


        // Created before the adapter because getRowCount reads it; the table starts empty until a
        // search fills it.
        filteredSessions = new ArrayList<>();
        TableFixHeaders table = (TableFixHeaders) findViewById(R.id.table);
        tableAdapter = new SessionTableAdapter(MainActivity.this);

        table.setAdapter(tableAdapter);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent i;
        switch (id) {

            // Opens a map URL with a fixed destination.
            case R.id.action_location_map:
                i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?daddr=" +
                                "36.747746,3.070855"));

                break;
            case R.id.action_about:
                i = new Intent(this, AboutActivity.class);
                break;
            case R.id.action_sponsor:
                i = new Intent(this, SponsorActivity.class);
                break;
            case R.id.action_plan:
                i = new Intent(this, PlanActivity.class);
                break;
            case R.id.action_papers_index:
                i = new Intent(this, WebActivity.class);
                // WebActivity gets the index 0, 1 or 2 in the "fileindex" extra, one per menu
                // entry.
                i.putExtra("fileindex", 0);
                break;

            case R.id.action_program:
                i = new Intent(this, WebActivity.class);
                i.putExtra("fileindex", 1);
                break;
            case R.id.action_help:
                i = new Intent(this, WebActivity.class);
                i.putExtra("fileindex", 2);
                break;
            default:
                // Any other item goes to the superclass, and no activity is started.
                return super.onOptionsItemSelected(item);
        }

        this.startActivity(i);

        return true;
    }
}
