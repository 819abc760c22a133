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

	private List<kisah_teladan> mDoaHarianList;
	private List<kisah_teladan> origDoaHarianList;
	private Context mContext;
	private Filter planetFilter;

	/**
	 * Both fields hold the same list; filtering swaps only mDoaHarianList, so origDoaHarianList
	 * keeps every entry for later queries.
	 */
	public ListKisah(Context context, List<kisah_teladan> planetList) {
		mDoaHarianList = planetList;
		origDoaHarianList = planetList;
		mContext = context;
	}

	public int getCount() {
		return mDoaHarianList.size();
	}

	public Object getItem(int position) {
		return mDoaHarianList.get(position);
	}

	public long getItemId(int position) {
		// Ids must be numeric strings; any other id makes Long.parseLong throw
		// NumberFormatException.
		return Long.parseLong(mDoaHarianList.get(position).getId());
	}

	public View getView(int position, View view, ViewGroup parent) {
		// A new row is inflated on every call because the recycled view is ignored.
		View menuItemView = View.inflate(mContext, R.layout.list_item_kisah,
				null);

		TextView nameView = (TextView) menuItemView.findViewById(R.id.judul);
		TextView idKisah = (TextView) menuItemView.findViewById(R.id.id_kisah);

		TextView kisah = (TextView) menuItemView.findViewById(R.id.kisah);

		nameView.setText(mDoaHarianList.get(position).getJudul());
		idKisah.setText(mDoaHarianList.get(position).getId());
		kisah.setText(mDoaHarianList.get(position).getKisah());

		return menuItemView;
	}

	@Override
	public Filter getFilter() {
		// Created once and reused, so every caller gets the same filter instance.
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
			List<kisah_teladan> filterList = origDoaHarianList;
			int count;
			if (constraint == null || constraint.length() == 0) {

				result.values = origDoaHarianList;
				count = origDoaHarianList.size();
			} else {
				ArrayList<kisah_teladan> filteredItems = new ArrayList<kisah_teladan>();

				// The result is a new list, so the source list is never modified.
				for (int i = 0, l = filterList.size(); i < l; i++) {
					kisah_teladan planet = filterList.get(i);
					// A match is a substring anywhere in the title, so the query "ab" matches the
					// title "Kabar".
					if (planet.getJudul()
							.toLowerCase()
							.contains(
									constraint.toString().toLowerCase())) {

						filteredItems.add(planet);

					}
				}

				result.values = filteredItems;
				count = filteredItems.size();
			}
			result.count = count;
			return result;
		}

		@Override
		public void publishResults(CharSequence constraint,
				FilterResults results) {

			// Runs on the UI thread after filtering finishes, then refreshes the attached list
			// view.
			mDoaHarianList = (List<kisah_teladan>) results.values;

			notifyDataSetChanged();

		}

	}
}
