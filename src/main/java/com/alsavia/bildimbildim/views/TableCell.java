/*
 * A TextView styled as one cell of a score grid: large white centered text inside a thin white
 * border.
 */
package com.alsavia.bildimbildim.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

public class TableCell extends TextView {
  
  public TableCell(Context context) {
    super(context);
    setTextColor(Color.WHITE);
    // The float overload takes the size in sp.
    setTextSize(30);
    setGravity(Gravity.CENTER);
    
    GradientDrawable gd=new GradientDrawable();
    gd.setCornerRadius(0);
    gd.setStroke(1, Color.WHITE);
    
    setBackgroundDrawable(gd);
    
    // Width 0 with weight 1 makes cells in a horizontal row share its width equally.
    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
    lp.gravity = Gravity.CENTER;
    setLayoutParams(lp);
  }

}
