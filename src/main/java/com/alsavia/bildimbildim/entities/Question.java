/*
 * Plain data holder for one question with its category, country code, difficulty and active flag;
 * it is Serializable and can write itself to a Parcel for passing between Android components.
 */
package com.alsavia.bildimbildim.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Question implements Serializable, Parcelable {
  /**
   * A fixed serialVersionUID keeps the class's serialization identity from changing when it is
   * recompiled.
   */
  private static final long serialVersionUID = 6009415266534399685L;
  
  private int id;
  private int categoryId;
  /**
   * Stored as a short; writeToParcel widens it to a long.
   */
  private short activeFlag;
  private String question;
  private String countryCode;
  private double difficulty;
  
  private String categoryName;

  /**
   * Difficulty arrives boxed and is unboxed into the double field, so passing null throws
   * NullPointerException.
   */
  public Question(int id, int categoryId, String question,
      String categoryName, String countryCode,
      Double difficulty, short activeFlag) {
    this.id = id;
    this.categoryId  = categoryId;
    this.question = question;
    this.categoryName = categoryName;
    this.countryCode = countryCode;
    this.difficulty  = difficulty;
    this.activeFlag  = activeFlag;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(int categoryId) {
    this.categoryId = categoryId;
  }

  public short getActiveFlag() {
    return activeFlag;
  }

  public void setActiveFlag(short active_flag) {
    this.activeFlag = active_flag;
  }

  public String getQuestion() {
    return question;
  }

  public void setQuestion(String question) {
    this.question = question;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public double getDifficulty() {
    return difficulty;
  }

  public void setDifficulty(double difficulty) {
    this.difficulty = difficulty;
  }

  @Override
  public int describeContents() {
    // Zero means the parcel contents hold no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Any reader must take the values back in this order: two strings, two ints, a long, a double,
    // then a string.
    dest.writeString(question);
    dest.writeString(countryCode);
    dest.writeInt(id);
    dest.writeInt(categoryId);
    // The short is widened to a long, so a reader must use readLong and narrow the value back to a
    // short.
    dest.writeLong(activeFlag);
    dest.writeDouble(difficulty);
    dest.writeString(categoryName);
  }

  public String getCategoryName() {
    return categoryName;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }
}
