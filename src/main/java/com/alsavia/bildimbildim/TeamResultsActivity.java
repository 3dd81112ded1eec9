/*
 * Shows the finished game's scores as a grid of TableCell views: a header row with an empty corner
 * cell and one column per team, one row per round, and a final TOTAL row. It reads the shared game
 * state from HomeActivity.gameSettings and has it recompute the totals before drawing. Leaving by
 * the back key or the next button both go through nextButtonClick, which returns to HomeActivity
 * and finishes this screen.
 */
package com.alsavia.bildimbildim;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsavia.bildimbildim.entities.GameSettings;
import com.alsavia.bildimbildim.views.TableCell;

public class TeamResultsActivity extends Activity {
  
  private String tag = "TEAM PLAY ACTIVITY";
  private LinearLayout scoreTable;
  private GameSettings game;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_teamresult);
      
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      scoreTable = findViewById(R.id.ll_teamresultstable);
      String strTeam = getResources().getString(R.string.team);
      String strRound = getResources().getString(R.string.round);
      
      game = HomeActivity.gameSettings;
      // Totals are rebuilt from every round's scores here, before the TOTAL row reads them, so
      // that row matches the round rows above it.
      game.calculateTotalScores();
      
      // Height 0 with weight 1 splits the table's height equally among rows; with 3 rounds there
      // are 5 rows (header, three rounds, total), each a fifth high. The same params object is
      // passed for every row.
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
      
      LinearLayout scoreTableHeader = new LinearLayout(this);
      scoreTableHeader.setOrientation(LinearLayout.HORIZONTAL);
      scoreTable.addView(scoreTableHeader, lp);
      // Blank corner cell above the round labels keeps each team header over its score column.
      TextView dummy = new TableCell(this);
      scoreTableHeader.addView(dummy);
      for (int i = 0; i < game.teamCount; i++) {
        TableCell teamLabel = new TableCell(this);
        String label = strTeam + " " + Integer.toString(i + 1);
        teamLabel.setText(label);
        scoreTableHeader.addView(teamLabel);
      }
      
      for (int i = 0; i < game.roundCount; i++) {
        LinearLayout scoreTableRow = new LinearLayout(this);
        scoreTableRow.setOrientation(LinearLayout.HORIZONTAL);
        scoreTable.addView(scoreTableRow, lp);
        
        TextView roundLabel = new TableCell(this);
        roundLabel.setText(strRound + " " + Integer.toString(i + 1));
        scoreTableRow.addView(roundLabel);
        
        for (int j = 0; j < game.teamCount; j++) {
          TextView scoreTextView = new TableCell(this);
          // Index i picks the round and j the team, so cells follow the header's team order.
          int score = game.rounds[i].scores[j];
          scoreTextView.setText(Integer.toString(score));
          scoreTableRow.addView(scoreTextView);
        }
      }
      
      LinearLayout scoreTableRow = new LinearLayout(this);
      scoreTableRow.setOrientation(LinearLayout.HORIZONTAL);
      scoreTable.addView(scoreTableRow, lp);
      
      TextView roundLabel = new TableCell(this);
      roundLabel.setText("TOTAL");
      scoreTableRow.addView(roundLabel);
      
      for (int i = 0; i < game.teamCount; i++) {
        TextView scoreTextView = new TableCell(this);
        int score = game.totalScores[i];
        scoreTextView.setText(Integer.toString(score));
        scoreTableRow.addView(scoreTextView);
      }
  }
  
  @Override
  public void onBackPressed() {
      // Back behaves like the next button instead of simply closing this screen.
      this.nextButtonClick(null);
  }
  
  /**
   * The view argument is never read, which is what lets onBackPressed pass null.
   */
  public void nextButtonClick(View v) {
      Intent intent = new Intent(this, HomeActivity.class);
      // CLEAR_TOP brings an existing HomeActivity forward and drops the activities stacked above
      // it, rather than adding another home screen on top.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      
      finish();
  }
}
