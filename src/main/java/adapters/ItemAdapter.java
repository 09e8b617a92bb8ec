/*
 * Binds a list of CrimeLocation values to RecyclerView rows, and sends each row's tap to the
 * callback given at construction. setItems only swaps the list, so refreshList must follow it to
 * redraw.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.PoliceAPP.R;

import app.ui.binding.CrimeLocationItemBinding;

import crime.CrimeLocation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Rows of the danger place list (crime_location_item through its binding). A tap hands the row's
 * place to the listener. The first row of the page's list is the "all places" entry (empty title
 * and address): it shows the danger_place_all label alone.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    private final Function1<CrimeLocation, Unit> onItemClick;
    /**
     * Starts empty, so the count is 0 before setItems. The list is kept as given, not copied.
     */
    private List<CrimeLocation> items = new ArrayList<>();

    public ItemAdapter(Function1<CrimeLocation, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setItems(List<CrimeLocation> items) {
        // A null list becomes an empty one, so counting and binding never read null.
        this.items = items != null ? items : new ArrayList<>();
    }

    public void refreshList() {
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(CrimeLocationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final CrimeLocation item = items.get(position);
        CrimeLocationItemBinding binding = holder.binding;
        binding.setItem(item);
        // Runs the pending bindings now, so the label written below is not later overwritten by
        // the item's own title.
        binding.executePendingBindings();
        // Only a row with both title and address empty is the all-places entry: it shows the label
        // and hides the four detail views.
        boolean all = item.getTitle().isEmpty() && item.getAddress().isEmpty();
        if (all) {
            binding.titleView.setText(R.string.danger_place_all);
        }
        // Visibility is set both ways on every bind because holders are recycled; a holder that
        // showed the all-places entry gets its details back when rebound.
        int details = all ? View.GONE : View.VISIBLE;
        binding.placeImage.setVisibility(details);
        binding.descriptionView.setVisibility(details);
        binding.districtView.setVisibility(details);
        binding.distanceView.setVisibility(details);
        binding.getRoot().setOnClickListener(v -> onItemClick.invoke(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final CrimeLocationItemBinding binding;

        ItemViewHolder(CrimeLocationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
