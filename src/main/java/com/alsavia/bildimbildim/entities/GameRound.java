/*
 * Holds one round's chosen category, each team's answer results and per-team scores; teams play in
 * turn, tracked by currentTeam.
 */
package com.alsavia.bildimbildim.entities;

import java.util.ArrayList;

public class GameRound {
  
  public Category category;
  public int categoryId;
  
  public int currentTeam = 0;
  public int teamCount = 1;
  
  public ArrayList<ArrayList<Result>> results;
  
  public int[] scores; //Array for keeping team scores for this round
  
  public GameRound(int teamCount) {
    results = new ArrayList<ArrayList<Result>>(4);
    scores  = new int[4];
    this.teamCount = teamCount;
  }
  
  public void setResults(ArrayList<Result> teamResults) {
    // Inserting at currentTeam needs currentTeam no larger than the list size, so results must be
    // stored team by team from 0, with nextTeam between calls.
    results.add(this.currentTeam, teamResults);
    int score = 0;
    for (Result result : teamResults) {
      // The score counts results whose status is true; three true out of five gives 3.
      if (result.getStatus()) {
        score++;
      }
    }
    scores[this.currentTeam] = score;
  }
  
  public ArrayList<Result> getResults() {
    return results.get(currentTeam);
  }
  
  public void nextTeam() {
    currentTeam++;
  }
  
}
