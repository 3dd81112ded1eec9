/*
 * Plain JUnit tests of the game state classes, run without Android. They check how GameRound turns
 * a turn's results into a team score, and how GameSettings totals rounds and advances its
 * zero-based round index with a one-based label. The last test checks the range of scores
 * randomize produces.
 */
package com.alsavia.bildimbildim.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class GameSettingsTest {

  @Test
  public void aTurnScoresItsCountOfGuessedQuestions() {
    GameRound round = new GameRound(2);
    round.setResults(new ArrayList<Result>(Arrays.asList(
        new Result(null, true), new Result(null, false), new Result(null, true))));
    // setResults counts the two true results for team 0, and nextTeam then moves on. Team 1's
    // empty list scores 0 and is what getResults returns afterwards.
    round.nextTeam();
    round.setResults(new ArrayList<Result>());
    assertEquals(2, round.scores[0]);
    assertEquals(0, round.scores[1]);
    assertEquals(0, round.getResults().size());
  }

  @Test
  public void totalsAddTheRounds() {
    GameSettings game = new GameSettings(2, 2);
    game.rounds[0].scores[1] = 3;
    game.rounds[1].scores[1] = 4;
    // Team 0 scored nothing in either round, so its total stays 0, while team 1's is 3 + 4 = 7.
    game.calculateTotalScores();
    assertEquals(7, game.totalScores[1]);
    assertEquals(0, game.totalScores[0]);
  }

  @Test
  public void nextRoundLabelIsOneBased() {
    GameSettings game = new GameSettings(3, 1);
    game.nextRound();
    // After one nextRound, the index is 1 and the label is one more, "2".
    assertEquals(1, game.currentRound);
    assertEquals("2", game.currentRoundTextual);
    assertTrue(game.getCurrentRound() == game.rounds[1]);
  }

  @Test
  public void randomizeKeepsScoresFromZeroToNine() {
    // Twenty rounds of four teams, the most HomeActivity accepts, give 80 scores to check.
    GameSettings game = new GameSettings(20, 4);
    game.randomize();
    for (GameRound round : game.rounds) {
      for (int score : round.scores) {
        assertTrue(score >= 0 && score <= 9);
      }
    }
  }
}
