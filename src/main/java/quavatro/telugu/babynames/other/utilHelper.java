/*
 * Gathers the app's shared constants: database table and column names, operation keys, gender
 * values, the default color and preference keys. It also has helpers that build GradientDrawable
 * backgrounds from a theme color, load the Lato font, style the header views and keep the
 * interstitial counter in shared preferences. The drawable builders are instance methods that
 * create a new drawable on each call, so a caller can change one without affecting others. The
 * constants and preference helpers are static.
 */
package quavatro.telugu.babynames.other;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import quavatro.telugu.babynames.R;

public class utilHelper {



    //it for background of relative layout theme
    public GradientDrawable setRelativeLayoutTheme(int color) {
        // White fill with a 1-pixel stroke in the given color and 15-pixel corners, so the color
        // only tints the outline.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.WHITE);
        shape.setStroke(1, color);
        shape.setCornerRadius(15);

        return shape;
    }

    //set theme for Item of recylerview
    public GradientDrawable setItemsOfAdapterTheme(int color, int strokeColor) {
        // BabyNameListAdapter passes white or black as the fill and the theme color as the stroke
        // to build its alternating row backgrounds.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(color);
        shape.setStroke(1, strokeColor);
        shape.setCornerRadius(10);

        return shape;
    }

    //set title theme
    public GradientDrawable setTitleTheme(int color) {
        // Fill and stroke share one color, so the outline blends into the fill. No corner radius
        // is set, so the corners stay square.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(color);
        shape.setStroke(1, color);

        return shape;
    }

    //set theme of Button
    public GradientDrawable setButtonTheme(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        shape.setStroke(1, color);
        shape.setCornerRadius(15);
        return shape;
    }

    public GradientDrawable setDullBackgroundTheme(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.BLACK);
        shape.setStroke(1, Color.BLACK);
        shape.setCornerRadius(15);

        return shape;
    }


    //set Theme of radio button
    public GradientDrawable setRadioButtonTheme(int fillcolor, int strokeColor) {
        // Uses a 3-pixel stroke, thicker than the 1-pixel outlines of the other builders, around a
        // fill of a separate color.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(fillcolor);
        shape.setStroke(3, strokeColor);
        shape.setCornerRadius(15);

        return shape;
    }

    // set tab theme
    public GradientDrawable setTabTheme(int color) {
        // No fill color is set, so only the 1-pixel outline is drawn and the inside stays
        // transparent.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setStroke(1, color);
        return shape;
    }


    /**
     * Names used by the database layer: version, database name, table name and column names.
     */
    public static int DATABASE_VERSON = 1;
    public static String DB_NAME = "Lato-Zin";
    public static String TB_NAME = "tblName";
    public static String F_NAME = "name";
    public static String F_MEAN = "meaning";
    public static String F_GENDER = "gender";
    public static String F_IS_FAV = "is_favorite";
    public static String F_ID = "id";

    /**
     * String keys naming database operations, such as fetching names with a limit, adding a name
     * or updating the favorite flag.
     */
    public static String FUNCTION_GET_NAME_WITH_LIMIT = "getNameWithLimit";
    public static String FUNCTION_ADD_NAME = "addName";
    public static String FUNCTION_UPDATE_IS_FAV = "updateIsFav";
    public static String FUNCTION_GET_FAV = "getFav";
    public static String FUNCTION_GET_NAME = "getName";

    /**
     * Gender values compared against BabyNameModel.getGender; BabyNameListAdapter treats any value
     * other than BOY as a girl.
     */
    public static String BOY = "boy";
    public static String GIRL = "girl";
    public static String FAV_DETAIL_PAGE_CHAR = "Fav";
    public static String BABY_NAME_ACTIVITY = "BabyNameActivity";
    public static String FAV_ACTIVITY = "favoriteActivity";


    /**
     * Name of the shared-preferences file that getAdCounter and addAdCounter read and write.
     */
    public static String FILE_NAME = "BabyName";
    public static int LIMIT = 3000;
    public static int OFF_SET = 0;
    public static int DEFAULT_COLOR = Color.parseColor("#DE5145");
    public static String COLOR = "color";
    private static final String COUNTER = "adCounter";


    /**
     * Creates a new Typeface from assets on every call, and the adapters call it once per bind.
     */
    public static Typeface getTypeFace(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Regular.ttf");
    }


    public void setActionBar(int color, Activity activity, View view, String headerText, int bgColor) {
        RelativeLayout relHeader, relDull;
        TextView txtHeader;

        // When a view is given, the three header views are looked up inside it; otherwise they are
        // looked up in the activity's content. Each id must be found, or the setters below throw.
        if (view != null) {
            relHeader = view.findViewById(R.id.relHeader);
            relDull = view.findViewById(R.id.relSubHeaderDull);
            txtHeader = view.findViewById(R.id.txtHeader);

        } else {
            relHeader = activity.findViewById(R.id.relHeader);
            relDull = activity.findViewById(R.id.relSubHeaderDull);
            txtHeader = activity.findViewById(R.id.txtHeader);

        }


        relHeader.setBackground(setTitleTheme(color));
        relDull.setBackground(setDullBackgroundTheme(bgColor));
        // The font is loaded through the activity even when a view is given, so activity must be
        // non-null in both cases.
        Typeface typeface = utilHelper.getTypeFace(activity);
        txtHeader.setTypeface(typeface);
        // The literal "no" keeps the header text already in the layout; any other string replaces
        // it.
        if (!headerText.equals("no"))
            txtHeader.setText(headerText);
    }


    public static int getAdCounter(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        return pref.getInt(COUNTER, 0);
    }


    public static void addAdCounter(Activity activity, int counter) {
        SharedPreferences preferences = activity.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(COUNTER, counter);
        // commit writes to storage synchronously on the calling thread, unlike apply.
        edit.commit();
    }

}
