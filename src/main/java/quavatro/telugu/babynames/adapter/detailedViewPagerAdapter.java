/*
 * Pages through BabyNameModel entries in a ViewPager, one page per entry, showing the name in the
 * theme color and its meaning, both in the Lato font. getItemPosition always answers
 * POSITION_NONE. As a result, after removeItem calls notifyDataSetChanged, the pager discards and
 * re-creates every page instead of shifting the existing ones.
 */
package quavatro.telugu.babynames.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import quavatro.telugu.babynames.R;
import quavatro.telugu.babynames.other.BabyNameModel;
import quavatro.telugu.babynames.other.utilHelper;

import java.util.List;

public class detailedViewPagerAdapter extends PagerAdapter {
    Context context;
    List<BabyNameModel> item_data;
    LayoutInflater inflater = null;
    private int color;
    Activity activity;

    public detailedViewPagerAdapter(Context context, List<BabyNameModel> item_data, int color,
                                    Activity activity) {
        this.context = context;
        this.item_data = item_data;
        this.color = color;
        this.activity = activity;

    }

    @Override
    public int getCount() {
        return item_data.size();
    }

    /**
     * Removes the entry from the list passed to the constructor, so the caller's list shrinks too.
     * The size check only skips an empty list; the position must still lie within 0 to size-1, as
     * List.remove requires.
     */
    public void removeItem(int position) {
        if (canDelete()) {
            item_data.remove(position);
            Log.e("ad size", String.valueOf(item_data.size()));
            notifyDataSetChanged();
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view that instantiateItem returned, so removing it undoes the addView
        // made there.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates without attaching because the view is added to the container explicitly below.
        // The same view is returned as the page key, which isViewFromObject compares by identity.
        View viewLayout = inflater.inflate(R.layout.viewpager_cell, container, false);
        TextView txtName = viewLayout.findViewById(R.id.txtName);
        TextView txtMeaning = viewLayout.findViewById(R.id.txtMeaning);

        Typeface typeface = utilHelper.getTypeFace(context);
        txtName.setTypeface(typeface);
        txtMeaning.setTypeface(typeface);

        txtName.setText(item_data.get(position).getName());
        txtName.setTextColor(color);

        txtMeaning.setText(item_data.get(position).getMean());


        container.addView(viewLayout);
        return viewLayout;
    }

    boolean canDelete() {
        return item_data.size() > 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
