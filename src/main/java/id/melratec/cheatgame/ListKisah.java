/*
 * Adapts a list of kisah_teladan entries into list rows, each inflated from a layout and showing
 * the title, id and story text. getFilter lazily creates one PlanetFilter, which builds a matching
 * sublist from the untouched original list. publishResults then swaps that sublist in as the
 * displayed list and refreshes the view.
 */
package id.melratec.cheatgame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ListKisah extends BaseAdapter implements Filterable {

	private List<kisah_teladan> mKisahList;
	private List<kisah_teladan> origKisahList;
	private Context mContext;
	private Filter planetFilter;

	/**
	 * Both fields hold the same list; filtering swaps only mKisahList, so origKisahList
	 * keeps every entry for later queries.
	 */
	public ListKisah(Context context, List<kisah_teladan> kisahList) {
		mKisahList = kisahList;
		origKisahList = kisahList;
		mContext = context;
	}

	public int getCount() {
		return mKisahList.size();
	}

	public Object getItem(int position) {
		return mKisahList.get(position);
	}

	public long getItemId(int position) {
		// Each entry's id string must parse as a long, or Long.parseLong throws
		// NumberFormatException.
		return Long.parseLong(mKisahList.get(position).getId());
	}

	public View getView(int position, View view, ViewGroup parent) {
		// A fresh row is inflated on every call; the recycled view argument is not reused.
		View menuItemView = View.inflate(mContext, R.layout.list_item_kisah,
				null);

		TextView nameView = menuItemView.findViewById(R.id.judul);
		TextView idKisah = menuItemView.findViewById(R.id.id_kisah);

		TextView kisah = menuItemView.findViewById(R.id.kisah);

		nameView.setText(mKisahList.get(position).getJudul());
		idKisah.setText(mKisahList.get(position).getId());
		kisah.setText(mKisahList.get(position).getKisah());

		return menuItemView;
	}

	@Override
	public Filter getFilter() {
		// Created on the first request and reused for every later one.
		if (planetFilter == null)
			planetFilter = new PlanetFilter();

		return planetFilter;
	}

	public class PlanetFilter extends Filter {

		private PlanetFilter() {
		}

		// Case-insensitive match on the title; an empty query restores the full list
		@Override
		public FilterResults performFiltering(CharSequence constraint) {
			FilterResults result = new FilterResults();
			int count;
			if (constraint == null || constraint.length() == 0) {

				result.values = origKisahList;
				count = origKisahList.size();
			} else {
				ArrayList<kisah_teladan> filteredItems = new ArrayList<kisah_teladan>();

				// Scans origKisahList, not the displayed list, so each query starts from all
				// entries; for example, query "Ab" keeps the title "Kabar" even after an earlier
				// narrower query.
				for (int i = 0, l = origKisahList.size(); i < l; i++) {
					kisah_teladan row = origKisahList.get(i);
					if (row.getJudul()
							.toLowerCase()
							.contains(
									constraint.toString().toLowerCase())) {

						filteredItems.add(row);

					}
				}

				result.values = filteredItems;
				count = filteredItems.size();
			}
			// Count is set for both branches: the full size for an empty query, otherwise the
			// number of matches.
			result.count = count;
			return result;
		}

		@Override
		public void publishResults(CharSequence constraint,
				FilterResults results) {

			// Positions passed to getItem and getView now index this result list.
			mKisahList = (List<kisah_teladan>) results.values;

			notifyDataSetChanged();

		}

	}
}
