package com.mycompany.studytime;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.InputType;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;

/**
 * Shows a read-only study timetable of numWeeks+1 rows by 8 columns, built from string array
 * extras time1, time2 and so on.
 */
public class StudyTimeTable extends ActionBarActivity {

    //------------------------------------------FILL TABLE------------------------------------------
    private void fillTable(int rows, int cols, String[][] studyTT, TableLayout table) {
        // Builds one TableRow per row of studyTT. studyTT must hold at least rows x cols entries.
        int i;
        int j;

        // Clearing first lets the table be rebuilt without duplicating rows.
        table.removeAllViews();

        for (i = 0; i < rows; i++) {

            TableRow row = new TableRow(this);
            row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            for (j = 0; j < cols; j++) {
                EditText edit = new EditText(this);
                edit.setTextSize(10);
                edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                edit.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                edit.setText(studyTT[i][j]);
                // A null key listener keeps the numeric input type for display but blocks typing,
                // so cells cannot be edited.
                edit.setKeyListener(null);

                // Row 0 stays on a single line. Every other row gets exactly two lines, aligned
                // top-left.
                if (i != 0){ //all the date/month row should be single line otherwise multi-line cells
                    edit.setSingleLine(false);
                    edit.setMinLines(2);
                    edit.setMaxLines(2);
                    edit.setGravity(Gravity.TOP | Gravity.LEFT);
                }
                row.addView(edit);
            }

            table.addView(row);
        }

    }
    //----------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_time_table);


//--------------------------------READ STRING ARRAYS FROM INTENT-------------------------------------
        //Creating 2D Array
        String[][] studyTT;

        //Receiving intent
        Intent intent = getIntent();

        //Number of weeks
        int numWeeks = intent.getIntExtra("numWeeks", 3); //3 is default weeks number

        // creating 2D array
        studyTT = new String[numWeeks+1][8];

        // Extras are 1-based: row "week" reads "time"+(week+1), so the default of 3 weeks reads
        // time1 to time4. Each array needs at least 8 entries.
        for (int week = 0; week < numWeeks+1; week++){
            String[] time = intent.getStringArrayExtra("time"+(week+1));
            for (int i = 0; i < 8; i++){
                studyTT[week][i] = time[i];
            }
        }
//---------------------------------------------------------------------------------------------------------

        //************************************Filling tables day/date dynamically***********************************

        //****************************First Table************************************************************
        fillTable(numWeeks+1, 8, studyTT, (TableLayout) findViewById(R.id.table1));

        //****************************Hiding action bar title and expand links******************************

        //get action bar
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false); //hide title
        actionBar.hide(); //hide the action bar for some space
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_study_time_table, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
