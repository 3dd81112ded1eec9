/*
 * Opens the category screen of a fresh two-round, two-team game and reads its grid back as
 * CategorySelectButton tiles, row by row. The expected labels depend on the bundled database: its
 * top level is Animals, Food and Places, and Places holds Cities and Countries, the latter with id
 * 5. One test walks from a parent tile to a leaf and checks that the game screen opens. The other
 * checks that the random tile and the random pick land only on categories without children.
 */
package com.alsavia.bildimbildim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavia.bildimbildim.entities.GameSettings;
import com.alsavia.bildimbildim.views.CategorySelectButton;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private MainActivity main;

  @Before
  public void openCategoryScreen() {
    // Setting up HomeActivity stores its static packageName, which the comment there names as the
    // package icons are looked up in. The game that a start click would create is replaced on the
    // next line.
    Robolectric.buildActivity(HomeActivity.class).setup();
    HomeActivity.gameSettings = new GameSettings(2, 2);
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  // The tiles shown, row by row; every one has its icon.
  private ArrayList<CategorySelectButton> tiles() {
    ArrayList<CategorySelectButton> tiles = new ArrayList<CategorySelectButton>();
    ViewGroup rows = main.findViewById(R.id.ll_categories);
    for (int i = 0; i < rows.getChildCount(); i++) {
      ViewGroup row = (ViewGroup) rows.getChildAt(i);
      for (int j = 0; j < row.getChildCount(); j++) {
        tiles.add((CategorySelectButton) row.getChildAt(j));
        assertNotNull(tiles.get(tiles.size() - 1).icon.getDrawable());
      }
    }
    return tiles;
  }

  private String labels() {
    String labels = "";
    for (CategorySelectButton tile : tiles()) {
      // Every label gets a trailing comma, including the last, so the expected strings end with
      // one.
      labels += tile.label.getText() + ",";
    }
    return labels;
  }

  @Test
  public void pickingACategoryOpensTheGameScreen() {
    assertEquals("Round 1", ((TextView) main.findViewById(R.id.tv_round)).getText().toString());
    // Three categories plus the random tile, which the layout splits into a row of three and a row
    // of one.
    assertEquals("Animals,Food,Places,Random,", labels());

    // Index 2 is Places, which has children, so the grid is replaced by Cities, Countries and a
    // new random tile.
    tiles().get(2).performClick();
    assertEquals("Cities,Countries,Random,", labels());

    // Index 1 is now Countries, a category without children. A click on it stores it in the
    // current round and starts the game screen.
    tiles().get(1).performClick();
    assertEquals("Countries", HomeActivity.gameSettings.getCurrentRound().category.getCategory());
    assertEquals(5, HomeActivity.gameSettings.getCurrentRound().categoryId);
    assertEquals(GameScreenActivity.class.getName(),
        shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void randomTilePlaysOnlyCategoriesWithoutChildren() {
    // Index 3 is the top level's random tile. The round ends up with a real category, never the
    // random tile itself.
    tiles().get(3).performClick();
    assertFalse(HomeActivity.gameSettings.getCurrentRound().category.isSelectRandom);
    // The pick is random, so it is drawn 30 times to make a wrong pick likely to show up.
    for (int i = 0; i < 30; i++) {
      assertFalse(main.getRandomCategoryFromCurrentList().hasChilden());
    }
  }
}
