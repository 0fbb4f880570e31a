/*
 * Shows each string of an index array as one tappable cell in a RecyclerView, drawn in the app's
 * Lato font and in a single text color given at construction. Tapping a cell passes that cell's
 * string to the BabyNameIndexListener, and the caller decides what the tap does.
 */
package quavatro.telugu.babynames.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import quavatro.telugu.babynames.R;
import quavatro.telugu.babynames.other.utilHelper;

public class BabyNameIndexAdapter extends RecyclerView.Adapter<BabyNameIndexAdapter.BabyNameIndexHolder> {
    /**
     * One cell per element, because getItemCount returns this array's length; an empty array gives
     * an empty list.
     */
    String[] charArray;
    Context context;
    int color;
    BabyNameIndexListener listener;


    public BabyNameIndexAdapter(String[] charArray, int color, Context context, BabyNameIndexListener listener) {
        this.charArray = charArray;
        this.context = context;
        this.listener = listener;
        this.color = color;
    }

    @NonNull
    @Override
    public BabyNameIndexHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_item_index, parent, false);
        return new BabyNameIndexHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BabyNameIndexHolder holder, final int position) {
        // The typeface is loaded from assets on every bind, so each visible cell triggers one
        // load.
        Typeface typeface = utilHelper.getTypeFace(context);
        holder.txtchar.setTypeface(typeface);
        holder.txtchar.setText(charArray[position]);
        holder.txtchar.setTextColor(color);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the string itself rather than the position, so the listener needs no
                // access to the array.
                listener.onIndexClick(charArray[position]);

            }
        });
    }

    @Override
    public int getItemCount() {
        return charArray.length;
    }

    public class BabyNameIndexHolder extends RecyclerView.ViewHolder {
        TextView txtchar;
        View view;

        public BabyNameIndexHolder(View view) {
            super(view);
            this.view = view;
            txtchar = view.findViewById(R.id.txt_char);
        }
    }

    /**
     * Implemented by the owner of the index to react to the tapped entry's text.
     */
    public interface BabyNameIndexListener {
        void onIndexClick(String name);
    }
}
