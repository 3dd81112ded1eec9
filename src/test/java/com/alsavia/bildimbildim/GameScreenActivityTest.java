/*
 * Drives GameScreenActivity under Robolectric with the first top-level category from the bundled
 * database. The tests tap buttons and advance the main looper's clock so the 60-second timer
 * expires. Each MediaPlayer created is recorded, so the tests can count time-up sounds and check
 * which class played them. One test plays two teams' turns to timer expiry and checks the scores,
 * the results and the move to the next round. The other runs a single team out of questions before
 * time is up.
 */
package com.alsavia.bildimbildim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;

import com.alsavia.bildimbildim.entities.GameRound;
import com.alsavia.bildimbildim.entities.GameSettings;
import com.alsavia.bildimbildim.entities.myMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameScreenActivityTest {

  private final ArrayList<MediaPlayer> players = new ArrayList<MediaPlayer>();

  @Before
  public void registerSound() {
    // Every data source reports a 100 ms duration, so prepare() in endTurn succeeds and the sound
    // plays.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
  }

  private Activity play(int rounds, int teams) {
    HomeActivity.gameSettings = new GameSettings(rounds, teams);
    GameRound round = HomeActivity.gameSettings.getCurrentRound();
    // Uses the first top-level category, so the counts below depend on the bundled script's
    // questions.
    round.category = new DatabaseHelper(RuntimeEnvironment.getApplication()).getCategories(0).get(0);
    round.categoryId = round.category.getId();
    return Robolectric.buildActivity(GameScreenActivity.class).setup().get();
  }

  private static void tap(Activity game, int id, int times) {
    for (int i = 0; i < times; i++) {
      game.findViewById(id).performClick();
    }
  }

  private static String nextScreen(Activity game) {
    return shadowOf(game).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void eachTeamPlaysATimedTurnThenTheNextRoundOpens() {
    Activity game = play(2, 2);
    GameRound round = HomeActivity.gameSettings.getCurrentRound();
    tap(game, R.id.btn_start, 1);
    tap(game, R.id.btn_correct, 2);
    tap(game, R.id.btn_pass, 1);
    // Advancing 60 seconds fires onFinish. Team 1 ends with two correct answers and one pass, and
    // the question on screen at expiry is skipped, so team 2 starts at the fifth question.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    tap(game, R.id.btn_start, 1);
    tap(game, R.id.btn_correct, 1);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));

    assertEquals(2, round.scores[0]);
    assertEquals(1, round.scores[1]);
    // Only the three taps are recorded; the question on screen when time ran out adds no entry.
    assertEquals(3, round.results.get(0).size());
    // One time-up sound is created per turn, and the second one belongs to team 2's turn.
    assertEquals(2, players.size());
    assertTrue(players.get(1) instanceof myMediaPlayer);
    assertTrue(players.get(1).isPlaying());
    // Both teams have played, so nextRound has run and the label reads "2". Since 1 < 2, the
    // category screen is started.
    assertEquals("2", HomeActivity.gameSettings.currentRoundTextual);
    assertEquals(MainActivity.class.getName(), nextScreen(game));
    assertTrue(game.isFinishing());
  }

  @Test
  public void aTurnEndsWhenTheQuestionsRunOut() {
    Activity game = play(1, 1);
    tap(game, R.id.btn_start, 1);
    // Six correct answers use up the category's active questions, so showQuestion ends the turn
    // without any clock advance. With one round, the results screen follows.
    tap(game, R.id.btn_correct, 6);

    assertEquals(6, HomeActivity.gameSettings.rounds[0].scores[0]);
    assertEquals(1, players.size());
    assertEquals(TeamResultsActivity.class.getName(), nextScreen(game));
  }
}
