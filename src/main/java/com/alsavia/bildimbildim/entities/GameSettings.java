/*
 * Game state: round and team counts, one GameRound per round, a cursor on the current round and
 * per-team totals summed from the round scores.
 */
package com.alsavia.bildimbildim.entities;

import java.util.Arrays;
import java.util.Random;

public class GameSettings {
  
  public int teamCount;
  public int currentRound = 0;
  public String currentRoundTextual = "1";
  public int roundCount;
  
  public GameRound[] rounds;
  public int[] totalScores = new int[4];
  
  public GameSettings(int roundCount, int teamCount) {
    this.roundCount = roundCount;
    this.teamCount  = teamCount;
    rounds = new GameRound[roundCount];
    for (int i = 0; i < roundCount; i++) {
      rounds[i] = new GameRound(teamCount);
    }
  }
  
  public void nextRound() {
    this.currentRound++;
    // The text is one-based: after the first call currentRound is 1 and the text is "2".
    this.currentRoundTextual = Integer.toString(this.currentRound + 1);
  }
  
  public GameRound getCurrentRound() {
    // Throws ArrayIndexOutOfBoundsException once currentRound reaches roundCount.
    return rounds[currentRound];
  }
  
  public void randomize() {
    for (int i = 0; i < roundCount; i++) {
      for (int j = 0; j < teamCount; j++) {
        rounds[i].scores[j] = new Random().nextInt(10);
      }
    }
  }
  
  public void calculateTotalScores() {
    // Reset first so repeated calls don't accumulate; team scores of 3 and 5 over two rounds give
    // 8 on every call.
    Arrays.fill(this.totalScores, 0);
    for (int i = 0; i < roundCount; i++) {
      for (int j = 0; j < teamCount; j++) {
        this.totalScores[j] += this.rounds[i].scores[j];
      }
    }
  }
}
