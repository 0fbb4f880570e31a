/*
 * Creates and fills the names table on first open, then answers the list, letter, favourite and
 * update requests that the screens send. Every read goes through query, which orders rows by name
 * and marks each model res "success". sqliteAsyncTask chooses the method from its function string,
 * opens a new helper on the application context, runs the method on a background thread and closes
 * the helper before replying. onUpgrade drops the table and refills it from the asset, so any
 * favourites marked earlier go with it.
 */
package quavatro.telugu.babynames.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;

import quavatro.telugu.babynames.other.BabyNameModel;
import quavatro.telugu.babynames.other.utilHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;

/**
 * The names table. onCreate fills it from assets/names.tsv: one name a line, gender (utilHelper.BOY
 * or GIRL), name and meaning, separated by tabs.
 */
public class sqliteHelper extends SQLiteOpenHelper {
    private static final String NAMES_FILE = "names.tsv";
    private final Context context;

    public sqliteHelper(Context context) {
        // Raising utilHelper.DATABASE_VERSON makes SQLiteOpenHelper call onUpgrade on the next
        // open.
        super(context, utilHelper.DB_NAME, null, utilHelper.DATABASE_VERSON);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + utilHelper.TB_NAME + " (" + utilHelper.F_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + utilHelper.F_NAME + " TEXT, " + utilHelper.F_MEAN + " TEXT, " + utilHelper.F_GENDER + " TEXT, "
                + utilHelper.F_IS_FAV + " INTEGER DEFAULT 0)");
        SQLiteStatement insert = db.compileStatement("INSERT INTO " + utilHelper.TB_NAME + " (" + utilHelper.F_GENDER
                + ", " + utilHelper.F_NAME + ", " + utilHelper.F_MEAN + ") VALUES (?, ?, ?)");
        // Read as UTF-8 regardless of the platform default. The try block closes the reader, and
        // the one compiled statement is reused for every line.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(NAMES_FILE), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines, such as a trailing one, are skipped.
                if (line.isEmpty()) continue;
                // split drops trailing empty strings, so a line that ends in an empty meaning
                // yields only two values.
                insert.bindAllArgsAsStrings(line.split("\t"));
                insert.executeInsert();
            }
        } catch (IOException e) {
            // onCreate cannot throw IOException, so the error is rethrown unchecked. The database
            // open fails, and SQLiteOpenHelper does not commit the partly filled table, so the
            // next open tries again.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + utilHelper.TB_NAME);
        onCreate(db);
    }

    public ArrayList<BabyNameModel> getNameWithLimit(String gender, int offSet) {
        // The LIMIT clause takes SQLite's "skip, count" form. For example, offSet 50 with LIMIT 50
        // gives "50, 50", which is rows 51 to 100 in name order.
        return query(utilHelper.F_GENDER + " = ?", new String[]{gender}, offSet + ", " + utilHelper.LIMIT);
    }

    public ArrayList<BabyNameModel> getName(String gender, String charToSearch) {
        // The trailing % matches names that start with charToSearch. SQLite's LIKE ignores ASCII
        // case, and % or _ inside charToSearch also act as wildcards.
        return query(utilHelper.F_GENDER + " = ? AND " + utilHelper.F_NAME + " LIKE ?", new String[]{gender, charToSearch + "%"}, null);
    }

    public ArrayList<BabyNameModel> getFav(String gender) {
        return query(utilHelper.F_GENDER + " = ? AND " + utilHelper.F_IS_FAV + " = 1", new String[]{gender}, null);
    }

    /**
     * The reply echoes the requested id and isFav with res "success". The update's row count is
     * not checked, so an unknown id gets the same reply.
     */
    public ArrayList<BabyNameModel> updateIsFav(long id, int isFav) {
        ContentValues values = new ContentValues();
        values.put(utilHelper.F_IS_FAV, isFav);
        getWritableDatabase().update(utilHelper.TB_NAME, values, utilHelper.F_ID + " = ?", new String[]{String.valueOf(id)});
        BabyNameModel model = new BabyNameModel();
        model.setId(id);
        model.setIsFav(isFav);
        model.setRes("success");
        ArrayList<BabyNameModel> list = new ArrayList<>();
        list.add(model);
        return list;
    }

    private ArrayList<BabyNameModel> query(String where, String[] args, String limit) {
        ArrayList<BabyNameModel> list = new ArrayList<>();
        // Sorted by name. A null column list selects every column, and getColumnIndexOrThrow then
        // finds each one by name. The try block closes the cursor.
        try (Cursor c = getReadableDatabase().query(utilHelper.TB_NAME, null, where, args, null, null, utilHelper.F_NAME, limit)) {
            while (c.moveToNext()) {
                BabyNameModel model = new BabyNameModel();
                model.setId(c.getLong(c.getColumnIndexOrThrow(utilHelper.F_ID)));
                model.setName(c.getString(c.getColumnIndexOrThrow(utilHelper.F_NAME)));
                model.setMean(c.getString(c.getColumnIndexOrThrow(utilHelper.F_MEAN)));
                model.setGender(c.getString(c.getColumnIndexOrThrow(utilHelper.F_GENDER)));
                model.setIsFav(c.getInt(c.getColumnIndexOrThrow(utilHelper.F_IS_FAV)));
                model.setRes("success");
                list.add(model);
            }
        }
        return list;
    }

    /**
     * Runs one of utilHelper's FUNCTION_* off the main thread and hands its list to the listener
     * on the main thread; an unknown function replies with an empty list.
     */
    public static class sqliteAsyncTask extends AsyncTask<Void, Void, ArrayList<BabyNameModel>> {
        private final sqliteHelper helper;
        private final String function;
        private final BabyNameModel model;
        private final getData listener;

        public sqliteAsyncTask(Context context, String function, BabyNameModel model, getData listener) {
            this.helper = new sqliteHelper(context.getApplicationContext());
            this.function = function;
            this.model = model;
            this.listener = listener;
        }

        @Override
        protected ArrayList<BabyNameModel> doInBackground(Void... voids) {
            try {
                if (function.equals(utilHelper.FUNCTION_GET_NAME_WITH_LIMIT)) {
                    return helper.getNameWithLimit(model.getGender(), model.getOffSet());
                } else if (function.equals(utilHelper.FUNCTION_GET_NAME)) {
                    return helper.getName(model.getGender(), model.getCharToSearch());
                } else if (function.equals(utilHelper.FUNCTION_GET_FAV)) {
                    return helper.getFav(model.getGender());
                } else if (function.equals(utilHelper.FUNCTION_UPDATE_IS_FAV)) {
                    return helper.updateIsFav(model.getId(), model.getIsFav());
                }
                return new ArrayList<>();
            } finally {
                // Runs after the result is built. The models hold plain values, so the reply does
                // not need the database open.
                helper.close();
            }
        }

        @Override
        protected void onPostExecute(ArrayList<BabyNameModel> list) {
            // Called on the main thread. Every branch above returns a list, so the listener never
            // gets null.
            listener.getBabyName(list);
        }

        public interface getData {
            void getBabyName(ArrayList<BabyNameModel> list);
        }
    }
}
