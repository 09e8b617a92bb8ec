/*
 * Stores seventeen argument values fixed at construction. When invoked with a composer and a
 * changed value, it forwards all of them in one call to AddressSectionKt.AddressSectionEntry and
 * returns whatever that call returns. No field is reassigned after the constructor, so every
 * invocation repeats the same captured arguments, and only the composer and changed value differ
 * between calls.
 */
package app.report2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

import functions.IndexCallback;
import functions.VoidCallback;

// Restart lambda: re-invokes the composable with its captured arguments.
public final class CarFormBinding implements functions.ComposableFunction {
    /**
     * Public final fields are set once by the constructor and read only by invoke; their order
     * matches the constructor parameters and the forwarded call.
     */
    public final InputMode state;
    public final IndexCallback onSelect;
    public final AddressLot items;
    public final AddressLotCallbacks itemsDecor;
    public final AddressLot secondaryItems;
    public final AddressLotCallbacks secondaryDecor;
    public final String title;
    public final IndexCallback onConfirm;
    public final Map options;
    public final ViolationField field;
    public final VoidCallback onChange;
    public final ReportField fieldState;
    public final VoidCallback onDismiss;
    public final Modifier modifier;
    /**
     * These three int values are handed to the entry call unchanged; nothing in this class reads
     * or alters them.
     */
    public final int countA;
    public final int countB;
    public final int countC;

    public CarFormBinding(InputMode state, IndexCallback onSelect, AddressLot items,
                          AddressLotCallbacks itemsDecor, AddressLot secondaryItems,
                          AddressLotCallbacks secondaryDecor, String title,
                          IndexCallback onConfirm, Map options, ViolationField field,
                          VoidCallback onChange, ReportField fieldState,
                          VoidCallback onDismiss, Modifier modifier, int countA,
                          int countB, int countC) {
        this.state = state;
        this.onSelect = onSelect;
        this.items = items;
        this.itemsDecor = itemsDecor;
        this.secondaryItems = secondaryItems;
        this.secondaryDecor = secondaryDecor;
        this.title = title;
        this.onConfirm = onConfirm;
        this.options = options;
        this.field = field;
        this.onChange = onChange;
        this.fieldState = fieldState;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.countA = countA;
        this.countB = countB;
        this.countC = countC;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Arguments are positional, so adding, removing or reordering a field means editing the
        // constructor and this call together to keep each value in its slot. The casts throw
        // ClassCastException if composer is not a Composer or changed is not an Integer.
        return AddressSectionKt.AddressSectionEntry(
                state,
                onSelect,
                items,
                itemsDecor,
                secondaryItems,
                secondaryDecor,
                title,
                onConfirm,
                options,
                field,
                onChange,
                fieldState,
                onDismiss,
                modifier,
                countA,
                countB,
                countC,
                (Composer) composer,
                (Integer) changed);
    }
}
