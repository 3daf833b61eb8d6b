/*
 * Shows the stored win and loss totals, and each one as a whole-number percentage of games played
 * on a progress bar. onCreate binds the views in initButtons, which reads the totals from
 * Preferences, puts "0" in place of missing values and passes them to calculaPorcentajes. The OK
 * button and any options item close the screen.
 */
package com.dalvivan.ocados;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvivan.ocados.storage.Preferences;

public class StatisticsActivity extends Activity {
    TextView losts;
    Preferences prefs = new Preferences();
    ProgressBar progressLosts;
    ProgressBar progressWins;
    Button ok;
    TextView wins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        initButtons();
        listenerButtons();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBar actionBar = getActionBar();
        // The up arrow works as back, because onOptionsItemSelected finishes the activity for any
        // item.
        actionBar.setDisplayHomeAsUpEnabled(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        finish();
        return true;
    }

    private void initButtons() {
        this.ok = (Button) findViewById(R.id.statisticsokButton);
        this.wins = (TextView) findViewById(R.id.winsText);
        this.losts = (TextView) findViewById(R.id.lostsText);
        this.progressWins = (ProgressBar) findViewById(R.id.winsProgress);
        this.progressLosts = (ProgressBar) findViewById(R.id.lostsProgress);
        // Totals are kept as strings. A null or empty value means nothing is recorded yet and
        // becomes "0", so Integer.valueOf in calculaPorcentajes never gets empty text.
        String swins = this.prefs.gettotalWins(this);
        String slosts = this.prefs.gettotalLosts(this);
        if (swins == null || swins.equals("")) {
            swins = "0";
        }
        if (slosts == null || slosts.equals("")) {
            slosts = "0";
        }
        // This runs after the progress bars are bound above, because it writes straight to them.
        calculaPorcentajes(swins, slosts);
        this.wins.setText(swins + " " + getString(R.string.winsText));
        this.losts.setText(slosts + "  " + getString(R.string.lostsText));
    }

    private void listenerButtons() {
        this.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsActivity.this.finish();
            }
        });
    }

    /**
     * Percentages use integer division, which truncates. For example, 3 wins and 1 loss give 300/4
     * = 75 and 100/4 = 25, while 1 and 2 give 33 and 66, so the two do not always add up to 100. A
     * total of zero leaves both at 0 instead of dividing by zero. Text that is not a number makes
     * Integer.valueOf throw NumberFormatException.
     */
    void calculaPorcentajes(String wins, String losts) {
        int iwins = Integer.valueOf(wins).intValue();
        int ilosts = Integer.valueOf(losts).intValue();
        int total = iwins + ilosts;
        int porcentajeWins = 0;
        int porcentajeLosts = 0;
        if (total != 0) {
            porcentajeWins = (iwins * 100) / total;
            porcentajeLosts = (ilosts * 100) / total;
        }
        this.progressWins.setProgress(porcentajeWins);
        this.progressLosts.setProgress(porcentajeLosts);
    }
}
