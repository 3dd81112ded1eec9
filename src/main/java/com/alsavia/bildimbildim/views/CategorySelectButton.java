/*
 * Builds a button tile for choosing a game category: an SVG icon stacked over a text label on a
 * colored background. Colors come from a static palette that is shuffled once and handed out in
 * turn, so buttons made one after another get different colors. Clicking a category without
 * children stores it in the current GameRound and opens GameScreenActivity; clicking a parent asks
 * the MainActivity to list its children. setActivity and setCategory must both be called before a
 * click, since the listener reads both.
 */
package com.alsavia.bildimbildim.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caverock.androidsvg.SVG;
import com.alsavia.bildimbildim.GameScreenActivity;
import com.alsavia.bildimbildim.HomeActivity;
import com.alsavia.bildimbildim.MainActivity;
import com.alsavia.bildimbildim.R;
import com.alsavia.bildimbildim.entities.Category;
import com.alsavia.bildimbildim.entities.GameRound;

import java.util.Random;

@SuppressLint("NewApi")
public class CategorySelectButton extends LinearLayout {

  private Category category = null;
  public ImageView icon = null;
  public TextView label = null;
  public MainActivity activity = null;
  private final int TEXT_MARGIN = 2;
  private final int ICON_MARGIN = 2;
  
  /**
   * Static, so every button shares the same palette and the same next-color cursor.
   */
  public static int[] buttonColors = new int[12];
  public static int   currentColor = 0;
  
  private String TAG = "CategorySelectButton";
  
  public CategorySelectButton(Context context) {
    super(context);
    
    // All palette colors are opaque, so their int values are nonzero; a zero first slot means the
    // palette hasn't been filled yet.
    if(buttonColors[0] == 0) {
      currentColor = 0;
      buttonColors[0] = Color.parseColor("#CC3333");
		  buttonColors[1] = Color.parseColor("#660033");
    
		  buttonColors[2] = Color.parseColor("#CC3366");
		  buttonColors[3] = Color.parseColor("#CC9933");
		  buttonColors[4] = Color.parseColor("#996633");
		  buttonColors[5] = Color.parseColor("#666600");
		  buttonColors[6] = Color.parseColor("#333399");
		  buttonColors[7] = Color.parseColor("#333366");
		  buttonColors[8] = Color.parseColor("#003366");
		  buttonColors[9] = Color.parseColor("#3366CC");
		  buttonColors[10] = Color.parseColor("#336600");
		  buttonColors[11] = Color.parseColor("#669933");
		  
		  shuffleArray(buttonColors);
    }
    
    setOrientation(LinearLayout.VERTICAL);
    
    // Width 0 with weight 1 makes buttons in a horizontal row share its width equally.
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
    setLayoutParams(lp);
    
    bindClickListener();
  }
  
  /**
   * Fisher–Yates shuffle: walking i down from the end, each slot swaps with a random index in
   * 0..i, so every ordering is equally likely.
   */
  private void shuffleArray(int[] ar)
  {
    Random rnd = new Random();
    for (int i = ar.length - 1; i > 0; i--)
    {
      int index = rnd.nextInt(i + 1);
      // Simple swap
      int temp = ar[index];
      ar[index] = ar[i];
      ar[i] = temp;
    }
  }

  public void setActivity(MainActivity a) {
    this.activity = a;
  }
  
  private void bindClickListener() {
    this.setClickable(true);
    
    OnClickListener onClick = new OnClickListener() {
      public void onClick(View v) {
        // The listener is only ever attached to this class, so the cast holds.
        CategorySelectButton csb = (CategorySelectButton)v;
        Category c = csb.getCategory();
        
        if (!c.hasChilden()) { //No sub categories
          // A random-pick entry is replaced by a category drawn from the activity's current list
          // before it is stored.
          if (c.isSelectRandom) {
            c = activity.getRandomCategoryFromCurrentList();
          }
          
          // Both the category object and its id go onto whichever round gameSettings currently
          // points at.
          GameRound currentRound = HomeActivity.gameSettings.getCurrentRound();
          currentRound.category = c;
          currentRound.categoryId = c.getId();
          
          Intent startgame = new Intent(v.getContext(), GameScreenActivity.class);
          startgame.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          activity.startActivity(startgame);
          activity.finish();
        }
        else { //Has sub categories, just list them, user will have to pick a sub category
          activity.showCategories(c.getId());
        }
      }
    };
    this.setOnClickListener(onClick);
  }

  public Category getCategory() {
    return category;
  }

  /**
   * Each call adds a new icon and label to this layout and takes the next palette color, so
   * calling it twice on one button stacks duplicate views.
   */
  public void setCategory(Category category) {
    this.category = category;
    this.icon = new ImageView(this.getContext());
    
    String iconname = "category_icon_white_" + category.getIcon();
    // The icon is looked up by name as a raw resource, so an icon value of "star" looks for
    // category_icon_white_star.
    int resourceId = this.getResources().getIdentifier(iconname, "raw", HomeActivity.packageName);
    // If the SVG can't be loaded or rendered, the failure is logged and the button shows only its
    // label.
    try {
      SVG svg = SVG.getFromResource(this.getResources(), resourceId);
      Drawable drawable = new PictureDrawable(svg.renderToPicture());
      
      this.icon.setImageDrawable(drawable);
      // A software layer is used because a PictureDrawable may not draw on a hardware-accelerated
      // layer.
      this.icon.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      this.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);

      // Weight 3 against the label's weight 1 gives the icon three quarters of the height left
      // after margins.
      LayoutParams icon_lp = new LayoutParams(
          LayoutParams.MATCH_PARENT,
          0,
          3
      );
      icon_lp.topMargin = ICON_MARGIN;
      icon_lp.bottomMargin = ICON_MARGIN;
      icon_lp.leftMargin = ICON_MARGIN;
      icon_lp.rightMargin = ICON_MARGIN;
      
      this.icon.setLayoutParams(icon_lp);
      this.addView(this.icon);
    }
    catch (Exception e) {
      Log.w(TAG, "Unable to draw SVG " + iconname);
      Log.w(TAG, e.getMessage());
    }
    
    this.label = new TextView(this.getContext());
    this.label.setText(category.getCategory());
    this.label.setTextColor(Color.WHITE);
    // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled a
    // second time.
    this.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.text_generic));
    this.label.setGravity(Gravity.CENTER_HORIZONTAL);
    LayoutParams label_lp = new LayoutParams(
        LayoutParams.MATCH_PARENT,
        0,
        1
    );
    label_lp.bottomMargin = TEXT_MARGIN;
    label_lp.topMargin = TEXT_MARGIN;
    this.label.setLayoutParams(label_lp);
    this.addView(this.label);
    
    this.setBackgroundColor(buttonColors[currentColor]);
    // The cursor wraps after the twelfth color: 11 + 1 becomes 0.
    currentColor = (currentColor + 1) % buttonColors.length;
  }
}
