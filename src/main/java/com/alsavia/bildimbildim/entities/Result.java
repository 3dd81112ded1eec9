package com.alsavia.bildimbildim.entities;

public class Result {
  
  private Question question;
  private boolean status;
  
  public Result(Question question, boolean status) {
    this.question = question;
    this.status = status;
  }
  
  // True when the team guessed the question.
  public boolean getStatus() {
    return status;
  }
}
