package com.mycompany.studytime;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Screen for network errors that doubles as a way back in: the user re-enters name and email and
 * continues to MainActivity.
 */
public class ApiClientError extends ActionBarActivity {

    public void contToStudyTT(View view){
        EditText getName = (EditText)findViewById(R.id.error_name);
        EditText getEmail = (EditText)findViewById(R.id.error_email);
        // Concatenating with an empty string turns the Editable into a String; an empty field
        // gives an empty string, which fails the check below.
        String personName = ""+ getName.getText();
        String personEmail = ""+ getEmail.getText();

        // Proceeds only with a name of at least two characters and an email containing '@';
        // otherwise the user stays here and sees a toast.
        if (personName.length()>1 && personEmail.contains("@")) {
            System.out.println("about to start activity");
            Intent intent = new Intent(this, MainActivity.class);

            // Same extra keys that ProfileSetUp uses when it starts MainActivity.
            intent.putExtra("personName", personName);
            intent.putExtra("personEmail", personEmail);

            System.out.println("about to start intent");
            startActivity(intent);
        }
        else{
            Toast.makeText(this,"Enter name and email address " , Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_api_client_error);
        // The result is used unchecked, so this activity's theme must supply an action bar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.setTitle("Network Error");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_api_client_error, menu);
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
