/*
 * Runs one round's turns for the category already stored in the current GameRound. onCreate loads
 * that category's shuffled questions once. Each team then taps start and marks questions correct
 * or passed while a 60-second CountDownTimer runs. A turn ends when the timer finishes or when the
 * list runs out; endTurn then plays a sound, hands the turn's results to the round and moves to
 * the next team. The question index is shared across all teams' turns, so a later team continues
 * where the earlier one stopped. After the last team, the next round's category screen opens, or
 * the results screen after the last round.
 */
package com.alsavia.bildimbildim;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alsavia.bildimbildim.entities.GameRound;
import com.alsavia.bildimbildim.entities.GameSettings;
import com.alsavia.bildimbildim.entities.Question;
import com.alsavia.bildimbildim.entities.Result;
import com.alsavia.bildimbildim.entities.myMediaPlayer;

import java.util.ArrayList;

/**
 * Plays the current round: each team in turn guesses the category's questions for 60 seconds.
 */
public class GameScreenActivity extends Activity {
  
  private static final long TURN_MILLIS = 60000;
  private String tag = "GAME SCREEN ACTIVITY";
  private GameRound round;
  private ArrayList<Question> questions;
  private int nextQuestion = 0; // questions before this index have been shown
  private ArrayList<Result> results;
  private CountDownTimer timer;
  private TextView team, time, question;
  private View startButton, turn;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gamescreen);
    // The round comes from the shared static game, and its categoryId must already be set. With an
    // id that has no questions, the first turn ends as soon as it starts.
    round = HomeActivity.gameSettings.getCurrentRound();
    questions = new DatabaseHelper(this).getQuestions(round.categoryId);
    ((TextView) findViewById(R.id.tv_category)).setText(round.category.getCategory());
    team = findViewById(R.id.tv_team);
    time = findViewById(R.id.tv_time);
    question = findViewById(R.id.tv_question);
    startButton = findViewById(R.id.btn_start);
    turn = findViewById(R.id.ll_turn);
    showTeam();
  }
  
  private void showTeam() {
    team.setText(getString(R.string.team) + " " + (round.currentTeam + 1));
    startButton.setVisibility(View.VISIBLE);
    turn.setVisibility(View.GONE);
  }
  
  public void startTurn(View v) {
    // A fresh list for each turn, so setResults receives only this team's answers.
    results = new ArrayList<Result>();
    startButton.setVisibility(View.GONE);
    turn.setVisibility(View.VISIBLE);
    timer = new CountDownTimer(TURN_MILLIS, 1000) {
      @Override
      public void onTick(long millisLeft) {
        // Adding 999 rounds up: with 59,400 ms left the display shows 60, and with 1 ms left it
        // shows 1, never 0 before onFinish runs.
        time.setText(Long.toString((millisLeft + 999) / 1000));
      }
      
      @Override
      public void onFinish() {
        // The question on screen when time runs out counts as shown.
        nextQuestion++;
        // No Result is added for that question, so it scores nothing, but the next team starts
        // after it.
        endTurn();
      }
    }.start();
    // Called after the timer is created, because when no questions are left showQuestion cancels
    // the timer.
    showQuestion();
  }
  
  private void showQuestion() {
    if (nextQuestion < questions.size()) {
      question.setText(questions.get(nextQuestion).getQuestion());
    } else {
      // Cancelling stops onFinish from ending this turn a second time later.
      timer.cancel();
      endTurn();
    }
  }
  
  public void correctClick(View v) {
    answer(true);
  }
  
  public void passClick(View v) {
    answer(false);
  }
  
  private void answer(boolean guessed) {
    // Records the question currently on screen. This depends on showQuestion ending the turn as
    // soon as the index passes the end of the list.
    results.add(new Result(questions.get(nextQuestion), guessed));
    nextQuestion++;
    showQuestion();
  }
  
  private void endTurn() {
    try {
      // The sound is best effort: any failure is only logged, and the turn still ends.
      myMediaPlayer player = new myMediaPlayer();
      player.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.timeup));
      player.prepare();
      player.start();
    } catch (Exception e) {
      Log.w(tag, "Unable to play the time-up sound: " + e.getMessage());
    }
    // Called before nextTeam because the results belong to the team that just played.
    round.setResults(results);
    round.nextTeam();
    if (round.currentTeam < round.teamCount) {
      showTeam();
      return;
    }
    
    GameSettings game = HomeActivity.gameSettings;
    game.nextRound();
    // nextRound has already advanced currentRound. With 2 rounds, after round 1 it is 1 < 2, so
    // the category screen opens; after round 2 it is 2, so the results screen opens.
    Class<?> next = game.currentRound < game.roundCount ? MainActivity.class : TeamResultsActivity.class;
    startActivity(new Intent(this, next));
    finish();
  }
}
