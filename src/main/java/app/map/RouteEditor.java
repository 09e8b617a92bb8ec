/*
 * Keeps an editable list of route address rows in a RecyclerView and resizes the view to the full
 * measured height of its rows after each change, so the list grows instead of scrolling. Each row
 * edits its own DataMap2 in place through a text watcher, and getRoutes exposes that same list.
 * The checkDuplicates flag picks the row layout and the add and delete button behaviour. The
 * address duplicate check in insertRoute and addRoute runs only when that flag is false. The
 * RouteChangeListener hears about deletions only.
 */
package app.map;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PoliceAPP.R;

import app.api.model.DataMap2;
import app.file2.RecyclerUtils;

import gov.alvavo.police.component.AppPage;

import java.util.ArrayList;
import java.util.List;

public class RouteEditor {

    private final AppPage page;

    private final RecyclerView recyclerView;
    private final RouteChangeListener listener;
    private final RouteAdapter adapter;

    /**
     * Chooses between custom_route_row with add buttons and custom_route_row2 with delete-only
     * rows, and switches the address duplicate check in insertRoute and addRoute.
     */
    private boolean checkDuplicates = true;

    public RouteEditor ( AppPage page, RecyclerView recyclerView, RouteChangeListener listener, boolean checkDuplicates ) {

        this.page = page;

        this.recyclerView = recyclerView;
        this.listener = listener;
        adapter = new RouteAdapter();



        recyclerView.setHasFixedSize( true );
        recyclerView.setLayoutManager( new LinearLayoutManager( page ) );
        recyclerView.setAdapter( adapter );

        this.checkDuplicates = checkDuplicates;

        // Sizes the view right away for the empty list.
        updateHeight();

    }

    /**
     * Sets the layout height to the total measured height of the rows, and sets new params only
     * when the value differs, to avoid needless relayout requests.
     */
    private void updateHeight () {

        int total = RecyclerUtils.measureTotalHeight( recyclerView );
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        if ( params.height != total ) {
            params.height = total;
            recyclerView.setLayoutParams( params );
        }

    }

    /**
     * Returns false and leaves the list unchanged when the check runs and a row already has an
     * equal address. Otherwise it inserts at index, which must be between 0 and the size for
     * ArrayList.add, then refreshes and resizes.
     */
    public boolean insertRoute( int index, DataMap2 _route ){
        if(!checkDuplicates) {
            for (DataMap2 route : adapter.items)
                if (route.getStringOrNull("address").equals(_route.getStringOrNull("address")))
                    return false;
        }
        adapter.items.add(index, _route);
        adapter.notifyDataSetChanged( );
        updateHeight();

        return true;
    }


    /**
     * Same check and refresh as insertRoute, but appends at the end.
     */
    public boolean addRoute( DataMap2 _route ){
        if(!checkDuplicates) {
            for (DataMap2 route : adapter.items)
                if (route.getStringOrNull("address").equals(_route.getStringOrNull("address")))
                    return false;
        }
        adapter.items.add( _route);
        adapter.notifyDataSetChanged( );
        updateHeight();

        return true;
    }

    /**
     * Returns the adapter's live list, so text typed into rows appears in these maps without a
     * separate save step.
     */
    public List<DataMap2> getRoutes () {
        return adapter.items;
    }

    public interface RouteChangeListener {

        /**
         * Called after each delete click, once the list has been refreshed and resized.
         */
        void onRouteRemoved ();

    }

    class RouteAdapter extends RecyclerView.Adapter<RouteViewHolder> {

        List<DataMap2> items = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            // The base implementation also returns 0, so every row shares one view type and
            // onCreateViewHolder chooses by checkDuplicates alone.
            return position == 0 ? 0 : super.getItemViewType(position);
        }

        @Override
        public RouteViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            RouteViewHolder holder;
            if(checkDuplicates)
                holder =  new RouteViewHolder( LayoutInflater.from( parent.getContext() ).inflate( R.layout.custom_route_row, parent, false ) );
            else
                 holder =  new RouteViewHolder( LayoutInflater.from( parent.getContext() ).inflate( R.layout.custom_route_row2, parent, false ) );
            return holder;
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(RouteViewHolder holder, final int position ) {

            holder.route = items.get( position );

            // With checkDuplicates, the first row shows only the add button and cannot be deleted.
            // Later rows show add until their field gains focus, then swap to delete, and swap
            // back when focus leaves. Without the flag, rows show delete only.
            if ( position == 0 && checkDuplicates) {
                // Clears any focus listener left from a recycled later row, so the first row never
                // swaps to delete.
                holder.addressField.setOnFocusChangeListener( null );
                holder.addButton.setVisibility( View.VISIBLE );
                holder.deleteButton.setVisibility( View.GONE );
            } else if( checkDuplicates){
                holder.addButton.setVisibility( View.VISIBLE );
                holder.deleteButton.setVisibility( View.GONE );
                holder.addressField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if( b){
                            holder.addButton.setVisibility( View.GONE );
                            holder.deleteButton.setVisibility( View.VISIBLE );
                        }else {
                            holder.addButton.setVisibility(View.VISIBLE);
                            holder.deleteButton.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                holder.addButton.setVisibility( View.GONE );
                holder.deleteButton.setVisibility( View.VISIBLE );
            }

            // Removes the previous watcher before setText, so a recycled field does not stack
            // watchers or fire one for the programmatic text.
            if ( holder.addressWatcher != null ) {
                holder.addressField.removeTextChangedListener( holder.addressWatcher );
            }

            holder.addressField.setText( holder.route.getStringOrNull( "address" ) );

            holder.addButton.setOnClickListener(new AppPage.ClickHandler() {
                @Override
                public void onViewClick (View view) {
                    DataMap2 newRoute = DataMap2.create();
                    newRoute.put( "address",  "" );
                    // position is the one captured at this bind, so the new empty row goes
                    // directly after it; in add-button mode the duplicate check is off, so
                    // repeated empty rows are accepted.
                    insertRoute( position + 1, newRoute );
                }
            } );

            holder.deleteButton.setOnClickListener(new AppPage.ClickHandler() {
                @Override
                public void onViewClick ( View view ) {
                    try {
                        // The removed index comes from holder.getAdapterPosition() at click time, not from the
                        // bound position.
                        items.remove( holder.getAdapterPosition() );
                    } catch ( ArrayIndexOutOfBoundsException ignore ) {
                    }
                    // The list is refreshed, resized and the listener notified even when the
                    // removal threw.
                    notifyDataSetChanged();
                    updateHeight();
                    listener.onRouteRemoved();
                }
            });

            holder.addressWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Writes the field's current getText() into the bound route's address on every
                    // change, so the row map follows the typing.
                    holder.route.put( "address",  holder.addressField.getText() );
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            holder.addressField.addTextChangedListener( holder.addressWatcher );

        }

        @Override
        public int getItemCount () {
            return items.size();
        }

    }

    class RouteViewHolder extends RecyclerView.ViewHolder {

        final ImageView addButton;
        final EditText addressField;
        final ImageView deleteButton;

        /**
         * route is the map bound at the last bind; addressWatcher is kept so the next bind can
         * detach it.
         */
        DataMap2 route;
        TextWatcher addressWatcher;

        RouteViewHolder ( View itemView ) {
            super( itemView );

            addButton = ( ImageView ) itemView.findViewById( R.id.btn_add );
            addressField = ( EditText ) itemView.findViewById( R.id.et_address );
            deleteButton = ( ImageView ) itemView.findViewById( R.id.btn_delete );

        }
    }

}
