/*
 * Shows one paper's details, read from the static MainActivity.selectedSession, and opens that
 * paper's file URL when the link view is tapped. onCreate fills the text views and rewrites the
 * files name through the XmlUtils.replacements map. It then builds the URL into the link field and
 * attaches the click listener last, so onClick always finds link set.
 */
package com.eltezo.icaee2019;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import common.text.xml.XmlUtils;

import java.util.HashMap;

public class DetailsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Written once in onCreate and read by onClick; it holds the full URL made from the paper id
     * and the rewritten files name.
     */
    public String link;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        TextView txtID = (TextView) findViewById(R.id.txt_id);
        TextView txtTitle = (TextView) findViewById(R.id.txt_title);
        TextView txtDay = (TextView) findViewById(R.id.txt_day);
        TextView txtTime = (TextView) findViewById(R.id.txt_time);
        TextView txtRoom = (TextView) findViewById(R.id.txt_room);
        TextView txtAuthors = (TextView) findViewById(R.id.txt_authors);
        TextView txtSession = (TextView) findViewById(R.id.txt_session_name);
        TextView txtAbstract = (TextView) findViewById(R.id.txt_abstract);


        // Requires MainActivity.selectedSession to be set before this activity starts;
        // applySearch(3) sets it just before starting it.
        txtID.setText(MainActivity.selectedSession.id);
        txtTitle.setText(MainActivity.selectedSession.title);
        txtDay.setText(MainActivity.selectedSession.day);
        txtTime.setText(MainActivity.selectedSession.startTime + " - " +
                MainActivity.selectedSession.endTime);
        txtRoom.setText(MainActivity.selectedSession.room);
        txtAuthors.setText(MainActivity.selectedSession.authors);
        txtSession.setText(MainActivity.selectedSession.track);
        txtAbstract.setText(MainActivity.selectedSession.abstractText);

        // replace every character found in the replacement map by its mapped text
        String files = MainActivity.selectedSession.files;
        HashMap<Character, String> replacements = XmlUtils.replacements;
        StringBuffer buffer = null;
        if (files != null && replacements != null) {
            char[] chars = files.toCharArray();
            // last is the index of the most recently replaced character, and -1 before the first
            // one, so the plain run still to copy starts at last + 1.
            int last = -1;
            for (int index = 0; index < chars.length; index++) {
                char ch = chars[index];
                if (replacements.containsKey(ch)) {
                    if (buffer == null) {
                        // The buffer is made only on the first match, so a files string with no
                        // mapped character stays unchanged.
                        buffer = new StringBuffer(files.length());
                    }
                    // Example, supposing 'c' maps to "Z" and files is "acb": at index 1 last
                    // becomes 0, count 1 copies "a", "Z" is appended and last becomes 1.
                    last++;
                    int count = index - last;
                    if (count > 0) {
                        buffer.append(chars, last, count);
                    }
                    buffer.append(replacements.get(Character.valueOf(ch)));
                    last = index;
                }
            }
            // Copies the tail after the last replacement; in the example last becomes 2, count is
            // 1 and "b" is appended, giving "aZb".
            if (buffer != null) {
                last++;
                int count = chars.length - last;
                if (count > 0) {
                    buffer.append(chars, last, count);
                }
                files = buffer.toString();
            }
        }

        // files is concatenated as it is; a null files puts the text "null" into the URL. Kept in a
        // field because onClick reads it later.
        link = "http://www.conference.example/proceedings/usb/papers/"
                + MainActivity.selectedSession.id + "/CameraReadySubmission/"
                + files;


        TextView linkView = (TextView) findViewById(R.id.link);
        linkView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.link:
                // Hands the URL to whichever activity handles ACTION_VIEW for it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(intent);

                break;
        }
    }
}
