/*
 * Builds the category picker for the current round from the database. showCategories clears the
 * grid and lays out one parent's children three to a row, followed by a random tile. The
 * categories field holds exactly the level shown, and getRandomCategoryFromCurrentList draws from
 * it. Each tile receives this activity through setActivity. The tests show that a click on a
 * parent tile replaces the grid with that parent's children.
 */
package com.alsavia.bildimbildim;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsavia.bildimbildim.entities.Category;
import com.alsavia.bildimbildim.views.CategorySelectButton;

import java.util.ArrayList;
import java.util.Random;

/**
 * The category screen of a round: one tile per category, three to a row, and a random tile.
 */
public class MainActivity extends Activity {
  
  private static final int TILES_PER_ROW = 3;
  private LinearLayout tiles;
  private ArrayList<Category> categories;
  private DatabaseHelper database;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    TextView round = findViewById(R.id.tv_round);
    // currentRoundTextual is one-based, so the first round reads "Round 1".
    round.setText(getString(R.string.round) + " " + HomeActivity.gameSettings.currentRoundTextual);
    tiles = findViewById(R.id.ll_categories);
    database = new DatabaseHelper(this);
    // Parent id 0 selects the top level.
    showCategories(0);
  }
  
  public void showCategories(int parentId) {
    tiles.removeAllViews();
    categories = database.getCategories(parentId);
    // Id 0 and the isSelectRandom flag mark the random tile. Its hasChildren is false.
    Category random = new Category(0, getString(R.string.random), "random", false);
    random.isSelectRandom = true;
    
    LinearLayout row = null;
    // The <= bound runs once more than the list size, for the random tile, so that tile always
    // comes last, even on a level with no categories. For example, 5 categories give 6 tiles in
    // two full rows, while 3 categories put the random tile alone in a second row.
    for (int i = 0; i <= categories.size(); i++) {
      // A new row starts at indexes 0, 3, 6 and so on. Each row has height 0 and weight 1, so the
      // rows share the height equally.
      if (i % TILES_PER_ROW == 0) {
        row = new LinearLayout(this);
        tiles.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
      }
      CategorySelectButton button = new CategorySelectButton(this);
      button.setActivity(this);
      button.setCategory(i < categories.size() ? categories.get(i) : random);
      row.addView(button);
    }
  }
  
  // A category without children from the tiles shown; the random tile is not among them.
  public Category getRandomCategoryFromCurrentList() {
    ArrayList<Category> playable = new ArrayList<Category>();
    for (Category c : categories) {
      if (!c.hasChilden()) {
        playable.add(c);
      }
    }
    // When no category on the level shown lacks children, nextInt(0) throws
    // IllegalArgumentException.
    return playable.get(new Random().nextInt(playable.size()));
  }
}
