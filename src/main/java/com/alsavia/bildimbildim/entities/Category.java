package com.alsavia.bildimbildim.entities;

public class Category {
  
  private int id;
  private String category;
  private String icon;
  private boolean hasChildren;
  
  // The random tile: a click plays a random category from the tiles shown.
  public boolean isSelectRandom = false;
  
  public Category(int id, String category, String icon, boolean hasChildren) {
    this.id = id;
    this.category = category;
    this.icon = icon;
    this.hasChildren = hasChildren;
  }
  
  public int getId() {
    return id;
  }
  
  public String getCategory() {
    return category;
  }
  
  public String getIcon() {
    return icon;
  }
  
  public boolean hasChilden() {
    return hasChildren;
  }
}
