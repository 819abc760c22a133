/*
 * Binds a list of game entries to pc_card views in a RecyclerView and filters them by name. The
 * adapter keeps two list references: origProductList, the full list given to the constructor, and
 * mProductList, the one on screen. Filtering always reads the full list, and publishResults swaps
 * in the new displayed list before redrawing. Tapping a card's thumbnail opens ViewCheat with the
 * name, link and year texts read back from that card.
 */
package id.melratec.cheatgame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PCAdapter extends RecyclerView.Adapter<PCAdapter.MyViewHolder> implements Filterable {

    private Context mContext;
    /**
     * Starts as the same reference as origProductList; filtering replaces it rather than modifying
     * it.
     */
    private List<PC> mProductList;
    private List<PC> origProductList;

    private Filter planetFilter;

    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView name, year, url;
        public ImageView thumbnail ;

        public MyViewHolder(View view){
            super(view);
            name = view.findViewById(R.id.name);
            year = view.findViewById(R.id.rating);
            thumbnail = view.findViewById(R.id.thumbnail);
            url = view.findViewById(R.id.url);

            // Reads the card's own TextViews instead of a bound PC, so it sends whatever item was
            // last bound to this holder.
            thumbnail.setOnClickListener(clickedView -> {
                String nm_gamenya = ((TextView)view.findViewById(R.id.name)).getText().toString();
                String nm_urlnya = ((TextView)view.findViewById(R.id.url)).getText().toString();
                // This is the displayed text, so the extra carries the "Tahun : " prefix added in
                // onBindViewHolder, for example "Tahun : 2004".
                String thn_gamenya = ((TextView)view.findViewById(R.id.rating)).getText().toString();

                Intent intent = new Intent(mContext, ViewCheat.class);
                Bundle bundle = new Bundle();
                bundle.putString("nm_game",nm_gamenya);
                bundle.putString("nm_url", nm_urlnya);
                bundle.putString("tahun", thn_gamenya);
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            });

        }
    }


    /**
     * The list is kept by reference, not copied, so both fields start as the caller's list.
     */
    public PCAdapter(Context mContext, List<PC> mProductList){
        this.mContext = mContext;
        this.mProductList = mProductList;
        this.origProductList = mProductList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pc_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position indexes the displayed list, which after filtering can be shorter than the
        // full one.
        PC pc = mProductList.get(position);
        holder.name.setText(pc.getName());
        holder.year.setText("Tahun : " + pc.getYear());
        holder.url.setText(pc.getUrl());

        Glide.with(mContext).load(pc.getThumbnail())
                .into(holder.thumbnail);
    }

    @Override
    public int getItemCount(){
        return mProductList.size();
    }

    @Override
    public Filter getFilter() {
        // Created on the first call and reused afterwards.
        if (planetFilter == null) {
            planetFilter = new PlanetFilter();
        }
        return planetFilter;
    }

    public class PlanetFilter extends Filter {

        private PlanetFilter() {
        }

        @Override
        public FilterResults performFiltering(CharSequence searchText) {
            FilterResults filterResults = new FilterResults();
            int count;

            // A null or empty query restores the full list.
            if ((searchText == null) || (searchText.length() == 0)) {
                filterResults.values = origProductList;
                filterResults.count = origProductList.size();

            } else {
                List<PC> filterResultList = new ArrayList<PC>();
                PC pc;
                // Lowercasing both the query and each name gives a case-insensitive substring
                // match. For example, "gta" matches a name "GTA Vice City", and a query that
                // matches nothing yields an empty list with count 0.
                searchText = searchText.toString().toLowerCase();
                count = origProductList.size();
                for (int i = 0; i < count; i++) {
                    pc = origProductList.get(i);
                    // Filter criteria for search option.
                    if ((pc.getName().toLowerCase()).contains(searchText)) {
                        // Adding matched object in the result
                        filterResultList.add(pc);
                    }

                }
                filterResults.values = filterResultList;
                filterResults.count = filterResultList.size();
            }
            return filterResults;
        }
        @Override
        public void publishResults(CharSequence constraint, FilterResults filterResults) {
            // The values field holds the List<PC> set by performFiltering; notifyDataSetChanged
            // rebinds every card because the whole list was swapped.
            mProductList = (List<PC>)filterResults.values;
            notifyDataSetChanged();
        }
    }

}
