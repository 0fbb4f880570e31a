/*
 * Binds a list of BabyNameModel entries to rows. Each row shows the name, a boy or girl icon
 * chosen by gender and an arrow, all tinted with one theme color. Rows alternate between a white
 * and a faint black background and slide in from half the screen width when bound. A scroll
 * listener installed by the constructor asks the BabyNameListener for more rows once the last row
 * is visible. While a fetch is running, the caller sets the loading flag through setIsLoading so
 * that repeated scroll events don't ask again. Row taps report the model and its position to the
 * same listener.
 */
package quavatro.telugu.babynames.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import quavatro.telugu.babynames.R;
import quavatro.telugu.babynames.other.BabyNameModel;
import quavatro.telugu.babynames.other.utilHelper;

import java.util.ArrayList;

/**
 * Besides binding rows, this adapter drives paging: it attaches a scroll listener to the
 * RecyclerView passed in, in place of those that earlier adapters attached.
 */
public class BabyNameListAdapter extends RecyclerView.Adapter<BabyNameListAdapter.BabyNameAdapterHolder> {
    /**
     * This is the backing list, which getItemCount and every bind read directly, so rows the
     * caller appends appear only after it notifies the adapter.
     */
    ArrayList<BabyNameModel> bModelList;
    BabyNameListener listener;
    Context context;
    int color;
    private DisplayMetrics metrics;
    /**
     * The scroll listener reads this guard. It stays false until the caller sets it through
     * setIsLoading, and only the caller clears it.
     */
    Boolean isLoading = false;
    private int mode = 1;


    public BabyNameListAdapter(ArrayList<BabyNameModel> bModelList, final BabyNameListener listener, final RecyclerView view, Context context, int color, DisplayMetrics metrics) {
        this.bModelList = bModelList;
        this.listener = listener;
        this.context = context;
        this.color = color;
        this.metrics = metrics;

        // The cast requires the RecyclerView to already have a LinearLayoutManager; any other
        // manager type makes this line throw.
        final LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
        view.clearOnScrollListeners();
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Example: with 20 rows and row 19 the last visible, 20 == 19 + 1, so onLoadMore
                // fires. The check runs on every scroll-state change, including when scrolling
                // comes to rest.
                int totalItemCount = manager.getItemCount();
                int lastVisibleItem = manager.findLastVisibleItemPosition();

                Log.e("lastItem", String.valueOf(lastVisibleItem));

                // request more items once the last item is visible
                if (!isLoading && totalItemCount == lastVisibleItem + 1) {
                    listener.onLoadMore();
                }

            }
        });

    }


    @NonNull
    @Override
    public BabyNameAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_item_name, parent, false);
        return new BabyNameAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BabyNameAdapterHolder holder, final int position) {
        Typeface typeface = utilHelper.getTypeFace(context);
        holder.txt_name.setTypeface(typeface);
        holder.txt_name.setText(bModelList.get(position).getName());
        // Any gender value other than utilHelper.BOY, whether GIRL or some other string, gets the
        // girl icon.
        if (bModelList.get(position).getGender().equals(utilHelper.BOY)) {
            holder.img_icon.setImageResource(R.drawable.boy);
        } else {
            holder.img_icon.setImageResource(R.drawable.girl);

        }
        utilHelper helper = new utilHelper();
        holder.img_icon.setColorFilter(color);
        holder.txt_name.setTextColor(color);
        holder.img_arrow.setColorFilter(color);
        holder.rel_main.setBackground(helper.setRelativeLayoutTheme(color));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(bModelList.get(position), position);
            }
        });
        // Even positions get a white fill. Odd positions get a black fill at alpha 25 of 255,
        // which shows as a light grey stripe. Both keep a 1-pixel stroke in the theme color.
        if (position % 2 == 0) {
            holder.rel_main.setBackground(helper.setItemsOfAdapterTheme(Color.WHITE, color));
        } else {
            holder.rel_main.setBackground(helper.setItemsOfAdapterTheme(Color.BLACK, color));
            holder.rel_main.getBackground().setAlpha(25);

        }

        // Each bound row starts half the screen width to the right and slides to its place over
        // 400 ms. On a 1080-pixel-wide screen the start offset is 540 pixels. This runs on every
        // bind, including rebinds while scrolling.
        Animation animation = new TranslateAnimation(metrics.widthPixels/2, 0.0f,
                0.0f, 0.0f);
        animation.setDuration(400);
        holder.itemView.startAnimation(animation);


    }

    @Override
    public int getItemCount() {
        return bModelList.size();
    }

    public class BabyNameAdapterHolder extends RecyclerView.ViewHolder {
        TextView txt_name;
        ImageView img_icon;
        View view;
        RelativeLayout rel_main;
        ImageView img_arrow;

        public BabyNameAdapterHolder(View view) {
            super(view);
            this.view = view;
            txt_name = view.findViewById(R.id.txt_name);
            img_icon = view.findViewById(R.id.img_icon);
            img_arrow = view.findViewById(R.id.img_Arrow);
            rel_main = view.findViewById(R.id.rel_cell);
        }
    }

    public Boolean getLoading() {
        return isLoading;
    }

    /**
     * Setting this to true before fetching the next page, and back to false after adding it, makes
     * the scroll listener ask once per page.
     */
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * onLoadMore comes from the scroll listener, and onItemClick comes from a row tap with that
     * row's model and adapter position.
     */
    public interface BabyNameListener {
        void onLoadMore();

        void onItemClick(BabyNameModel model, int pos);
    }


}
