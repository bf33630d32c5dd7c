/*
 * Drives the navigation drawer list: position 0 is a header row, and each later position p shows
 * items[p-1]. The selection is held once in currentSelectedItem, not in the items. Binding
 * compares each row against it, and setCurrentItem refreshes the previously selected row so it
 * redraws as unselected. A row click updates that field, highlights the clicked holder directly,
 * then tells the listener.
 */
package uk.org.nt.android.app1.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.adapter.holder.BigNavigationHolder;
import uk.org.nt.android.app1.ui.adapter.holder.HeaderNavigationHolder;
import uk.org.nt.android.app1.ui.adapter.holder.NavigationHolder;
import uk.org.nt.android.app1.ui.adapter.holder.RegularNavigationHolder;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationHolder> {

	private final List<CNavigationItem> items;
	private final NavDrawerClickListener clickListener;
	/**
	 * Compared by identity against each item's main type in onBindViewHolder to decide which row
	 * is highlighted.
	 */
	private MainNavigationType currentSelectedItem;

	public NavigationDrawerAdapter(List<CNavigationItem> items, NavDrawerClickListener clickListener) {
		this.items = items;
		this.clickListener = clickListener;
	}

	public MainNavigationType getCurrentItem() {
		return currentSelectedItem;
	}

	@Override
	public int getItemCount() {
		// The extra one is the header at position 0.
		return items.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return 0;
		}

		// View types are 0 for the header, 1 for BIG items and 2 for any other type;
		// onCreateViewHolder uses the same numbers.
		return items.get(position - 1).getType() == NavigationType.BIG ? 1 : 2;
	}

	public void resetItems() {
		// Makes the first item selected again and rebinds every row. It throws on an empty list.
		currentSelectedItem = items.get(0).getMainType();
		notifyDataSetChanged();
	}

	public void setCurrentItem(MainNavigationType newSelectedItem) {
		setCurrentItem(newSelectedItem, false);
	}

	@Override
	public void onBindViewHolder(@NonNull NavigationHolder navigationHolder, int position) {
		// The header shows no item data, so nothing is bound.
		if (position <= 0) {
			return;
		}

		CNavigationItem item = items.get(position - 1);
		navigationHolder.bind(item);

		navigationHolder.setSelected(item.getMainType() == currentSelectedItem);
		// Set on every bind so the lambda captures the item now shown by this recycled holder.
		navigationHolder.itemView.setOnClickListener(v -> {
			setCurrentItem(item.getMainType());
			// Highlights the clicked row directly, which is why setCurrentItem is called here
			// without redrawing the new row.
			navigationHolder.setSelected(true);
			clickListener.onNavDrawerItemClick(item.getMainType());
		});

	}

	@NonNull
	@Override
	public NavigationHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
		// The int parameter receives the view type from getItemViewType, not an adapter position.
		LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
		RecyclerView.ViewHolder holder;

		switch (position) {
			case 0:
				holder = new HeaderNavigationHolder(
						inflater.inflate(R.layout.navigation_header_layout, viewGroup, false));
				break;
			case 1:
				holder = new BigNavigationHolder(
						inflater.inflate(R.layout.navigation_item_big_layout, viewGroup, false));
				break;
			default:
			// Any unknown view type falls through to the regular row.
			case 2:
				holder = new RegularNavigationHolder(
						inflater.inflate(R.layout.navigation_item_regular_layout, viewGroup, false));
				break;
		}

		return (NavigationHolder) holder;
	}

	public void setCurrentItem(MainNavigationType newSelectedItem, boolean newItemToBeUpdated) {

		// Nothing changes when given null or the current selection, so repeated clicks on one row
		// cause no redraw.
		if (newSelectedItem == null || newSelectedItem == currentSelectedItem) {
			return;
		}

		// indexOf gives -1 when the old selection is not in the list (for example still null after
		// the list constructor), and -1 + 1 refreshes the header row instead.
		int index = items.stream().map(CNavigationItem::getMainType).collect(Collectors.toList())
						 .indexOf(currentSelectedItem);

		currentSelectedItem = newSelectedItem;

		// Shifts by one for the header. The row rebinds and loses its highlight because
		// currentSelectedItem has already changed.
		notifyItemChanged(index + 1);

		// Pass true when the new row was not already highlighted by a click, so it must be rebound
		// too.
		if (newItemToBeUpdated) {
			int newInex = items.stream().map(CNavigationItem::getMainType).collect(Collectors.toList())
							   .indexOf(newSelectedItem);
			notifyItemChanged(newInex + 1);
		}
	}

	public interface NavDrawerClickListener {

		void onNavDrawerItemClick(MainNavigationType type);
	}

	/**
	 * Builds one item per destination in declaration order. Items with an icon (Discover, WhatsOn)
	 * become BIG and the rest SMALL, and the first one (Discover) starts selected.
	 */
	public NavigationDrawerAdapter(NavDrawerClickListener clickListener) {
		items = Arrays.stream(MainNavigationType.values())
					  .map(it -> new CNavigationItem(it,
							  it.getIcon() == -1 ? NavigationType.SMALL : NavigationType.BIG))
					  .collect(Collectors.toList());
		this.clickListener = clickListener;
		currentSelectedItem = items.get(0).getMainType();
	}
}
