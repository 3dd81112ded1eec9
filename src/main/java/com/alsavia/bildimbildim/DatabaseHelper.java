/*
 * Opens a SQLite database named bildimbildim.db at version 1. The first time it is created,
 * onCreate fills it by running each semicolon-separated statement of the raw resource script.
 * getCategories lists the children of one parent category, with a flag telling whether each of
 * them has children of its own. getQuestions lists a category's active questions, joined with the
 * category name and shuffled by SQLite. Both queries go through getReadableDatabase, so the first
 * query on a new install is what runs the script.
 */
package com.alsavia.bildimbildim;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alsavia.bildimbildim.entities.Category;
import com.alsavia.bildimbildim.entities.Question;

import java.util.ArrayList;
import java.util.Scanner;

/**
 * The categories and questions, created from res/raw/bildimbildim.sql on first use.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
  
  /**
   * Kept because onCreate runs later, on the first database open, and needs a context to reach the
   * raw resource.
   */
  private Context context;
  
  public DatabaseHelper(Context context) {
    super(context, "bildimbildim.db", null, 1);
    this.context = context;
  }
  
  @Override
  public void onCreate(SQLiteDatabase db) {
    Scanner script = new Scanner(context.getResources().openRawResource(R.raw.bildimbildim), "UTF-8");
    // Statements are cut at every semicolon, so no statement in the script may contain one. The
    // trim and the isEmpty check drop surrounding whitespace and the empty piece after the last
    // semicolon.
    script.useDelimiter(";");
    while (script.hasNext()) {
      String sql = script.next().trim();
      if (!sql.isEmpty()) {
        db.execSQL(sql);
      }
    }
    script.close();
  }
  
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
  
  public ArrayList<Category> getCategories(int parentId) {
    ArrayList<Category> list = new ArrayList<Category>();
    // The EXISTS subquery yields 1 or 0 for each row, and column 3 is read back as hasChildren by
    // comparing it to 1. Top-level categories are asked for with parent id 0.
    Cursor c = getReadableDatabase().rawQuery("SELECT id, name, icon, "
        + "EXISTS (SELECT 1 FROM categories s WHERE s.parent_id = categories.id) "
        + "FROM categories WHERE parent_id = ? ORDER BY id", new String[] { Integer.toString(parentId) });
    while (c.moveToNext()) {
      list.add(new Category(c.getInt(0), c.getString(1), c.getString(2), c.getInt(3) == 1));
    }
    c.close();
    return list;
  }
  
  // A category's active questions in random order.
  public ArrayList<Question> getQuestions(int categoryId) {
    ArrayList<Question> list = new ArrayList<Question>();
    // ORDER BY RANDOM() shuffles on every call, so each game screen gets a fresh order. Only rows
    // with active_flag 1 are returned.
    Cursor c = getReadableDatabase().rawQuery("SELECT q.id, q.category_id, q.question, c.name, "
        + "q.country_code, q.difficulty, q.active_flag FROM questions q JOIN categories c "
        + "ON c.id = q.category_id WHERE q.category_id = ? AND q.active_flag = 1 ORDER BY RANDOM()",
        new String[] { Integer.toString(categoryId) });
    while (c.moveToNext()) {
      list.add(new Question(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3),
          c.getString(4), c.getDouble(5), c.getShort(6)));
    }
    c.close();
    return list;
  }
}
