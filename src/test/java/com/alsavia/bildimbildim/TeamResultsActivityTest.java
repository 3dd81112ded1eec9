/*
 * Fills a three-round, two-team game with fixed scores, opens TeamResultsActivity and reads its
 * table cell by cell. Row 0 holds the team headers, rows 1 to 3 the rounds and row 4 the totals,
 * with column 0 as the label column. The test then recreates the activity to check that the totals
 * are shown unchanged. Finally it taps next and checks the return to HomeActivity.
 */
package com.alsavia.bildimbildim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavia.bildimbildim.entities.GameSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TeamResultsActivityTest {

  private static String cell(Activity results, int row, int column) {
    // The table's children are rows, and each row is a ViewGroup of TextViews.
    ViewGroup table = results.findViewById(R.id.ll_teamresultstable);
    return ((TextView) ((ViewGroup) table.getChildAt(row)).getChildAt(column)).getText().toString();
  }

  @Test
  public void tableShowsEachRoundAndTotalsThenNextReturnsHome() {
    GameSettings game = new GameSettings(3, 2);
    // One line per round, holding team 1 then team 2. The totals are 1 + 2 + 3 = 6 and 4 + 0 + 5 =
    // 9.
    int[][] scores = { { 1, 4 }, { 2, 0 }, { 3, 5 } };
    for (int i = 0; i < 3; i++) {
      game.rounds[i].scores[0] = scores[i][0];
      game.rounds[i].scores[1] = scores[i][1];
    }
    HomeActivity.gameSettings = game;
    ActivityController<TeamResultsActivity> controller =
        Robolectric.buildActivity(TeamResultsActivity.class).setup();
    Activity results = controller.get();

    assertEquals("Team 1", cell(results, 0, 1));
    assertEquals("Team 2", cell(results, 0, 2));
    // Row 2 is the second round, because row 0 holds the headers.
    assertEquals("Round 2", cell(results, 2, 0));
    assertEquals("2", cell(results, 2, 1));
    assertEquals("TOTAL", cell(results, 4, 0));
    assertEquals("6", cell(results, 4, 1));
    assertEquals("9", cell(results, 4, 2));
    // Forcing landscape makes the screen again; the totals must not be added twice.
    results = controller.recreate().get();
    assertEquals("6", cell(results, 4, 1));

    results.findViewById(R.id.btn_next).performClick();
    Intent home = shadowOf(results).getNextStartedActivity();
    assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    assertTrue(results.isFinishing());
  }
}
