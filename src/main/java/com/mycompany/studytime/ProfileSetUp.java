/*
 * Activity where a new user enters up to ten subject names and short codes before reaching the
 * main screen. onCreate reads personName and personEmail from the starting intent, greets the user
 * and binds the twenty text fields. clearSubjects and setupSubjects take a View, as button click
 * handlers do, and both depend on that binding. setupSubjects writes each complete name and short
 * pair through dbMan under the user's email, then opens MainActivity with the same name and email
 * extras.
 */
package com.mycompany.studytime;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class ProfileSetUp extends ActionBarActivity {

    public String personName;
    public String personEmail;
    /**
     * Entry i pairs with subjectShort[i]; both arrays hold ten fields once onCreate has run.
     */
    public EditText[] subjectNames;
    public EditText[] subjectShort;

    public void setUpSubNames(){
        subjectNames = new EditText[10];

        subjectNames[0]= (EditText)findViewById( R.id.sub_name_1);
        subjectNames[1]= (EditText)findViewById( R.id.sub_name_2);
        subjectNames[2]= (EditText)findViewById( R.id.sub_name_3);
        subjectNames[3]= (EditText)findViewById( R.id.sub_name_4);
        subjectNames[4]= (EditText)findViewById( R.id.sub_name_5);
        subjectNames[5]= (EditText)findViewById( R.id.sub_name_6);
        subjectNames[6]= (EditText)findViewById( R.id.sub_name_7);
        subjectNames[7]= (EditText)findViewById( R.id.sub_name_8);
        subjectNames[8]= (EditText)findViewById( R.id.sub_name_9);
        subjectNames[9]= (EditText)findViewById( R.id.sub_name_10);


    }

    public void setUpSubShort(){
        subjectShort = new EditText[10];


        subjectShort[0] = (EditText)findViewById(R.id.sub_short_1);
        subjectShort[1] = (EditText)findViewById(R.id.sub_short_2);
        subjectShort[2] = (EditText)findViewById(R.id.sub_short_3);
        subjectShort[3] = (EditText)findViewById(R.id.sub_short_4);
        subjectShort[4] = (EditText)findViewById(R.id.sub_short_5);
        subjectShort[5] = (EditText)findViewById(R.id.sub_short_6);
        subjectShort[6] = (EditText)findViewById(R.id.sub_short_7);
        subjectShort[7] = (EditText)findViewById(R.id.sub_short_8);
        subjectShort[8] = (EditText)findViewById(R.id.sub_short_9);
        subjectShort[9] = (EditText)findViewById(R.id.sub_short_10);

    }

    public void clearSubjects(View view){
        // this assumes that we have at least initiated subjectNames and subjectShorts and that they are all 10.
        int i;
        for (i=0 ; i < 10 ; i++) {
            subjectNames[i].setText("");
            subjectShort[i].setText("");

        }

    }

    public void setupSubjects(View view){
        // this assumes that we have at least initiated subjectNames and subjectShorts and that they are all 10.
        int i;
        for (i=0 ; i < 10 ; i++) {
            // A row is saved only when both its name and its short are non-empty; a row with just
            // one of them is skipped without any message.
            if (subjectNames[i].getText().length() >0 && subjectShort[i].getText().length() > 0 ){
                // refine shorts: 4 letters, minus spaces.
                String shortSave = "";
                int counter =0 ;

                String Saved = "" + subjectShort[i].getText();

                // Keeps the first four non-space characters and drops spaces anywhere: " C S 101"
                // becomes "CS10" and "Ma" stays "Ma". A short made only of spaces passes the check
                // above but is stored as an empty short.
                while (counter != 4 && Saved.length()>0) {
                    if (Saved.charAt(0) == ' '){
                       Saved = Saved.substring(1);
                    }
                    else{
                        shortSave = shortSave + Saved.charAt(0);
                        Saved = Saved.substring(1);
                        counter ++;
                    }
                }



                // Names longer than 20 characters are cut to their first 20 before storing;
                // shorter names go in unchanged.
                if (("" + subjectNames[i].getText()).length() > 20){

                    dbMan.insertSubject(personEmail, ("" + subjectNames[i].getText()).substring(0, 20), shortSave);

                } else
                    dbMan.insertSubject(personEmail, "" + subjectNames[i].getText(), shortSave);
            }


        }

        // MainActivity is started even when no row was saved, carrying only the name and email.
        Intent intent = new Intent(this , MainActivity.class);

        intent.putExtra("personName" ,personName);
        intent.putExtra("personEmail", personEmail);

        startActivity(intent);

    }

    /**
     * Used by setupSubjects, which writes each saved subject through it.
     */
    public dbManager dbMan = new dbManager(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_set_up);
        Intent intent= getIntent();

        personName = intent.getStringExtra("personName");
        // getStringExtra gives null if the intent lacks an extra; the email read here is the key
        // for every subject inserted later.
        personEmail = intent.getStringExtra("personEmail");

        TextView textView1 = (TextView) findViewById(R.id.setup_welcome_name);
        textView1.setText("Welcome to Study Time, "+ personName + "!");

        TextView textView2= (TextView) findViewById(R.id.setup_welcome);
        textView2.setText("Please fill in the information bellow and press save when complete.");

        // Binding here, before any click can arrive, lets clearSubjects and setupSubjects index
        // the arrays without checks.
        setUpSubNames();
        setUpSubShort();

        ActionBar actionBar = getSupportActionBar();

        actionBar.setTitle("Profile Setup");

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_profile_set_up, menu);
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
