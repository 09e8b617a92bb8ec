/*
 * Holds twenty-nine values captured at construction: a Nationality, several strings with their
 * IndexCallback handlers, a list of attachments, void callbacks, a map of options, a ReportField,
 * a ViolationField, a Modifier and four ints. On invoke, all of them plus the composer and changed
 * value go in one positional call to ReporterInfoSection.reporterInfoSection, whose result is
 * returned. Nothing is validated or transformed on the way; the class only keeps the arguments so
 * the same call can be made again.
 */
package app.report2;

import androidx.compose.ui.Modifier;

import java.util.Map;

// Restart lambda: re-invokes the composable with its captured arguments.
public final class FormBinding implements functions.ComposableFunction {
    public final Nationality formState;
    public final functions.IndexCallback onSubmit;
    public final String addressLine;
    public final functions.IndexCallback onAddressChange;
    /**
     * districtLine is typed IndexCallback, and label is the String that follows it. Both keep
     * exactly these positions in the constructor and in invoke, so moving either one shifts every
     * later argument.
     */
    public final functions.IndexCallback districtLine;
    public final String label;
    public final functions.IndexCallback onDistrictChange;
    public final String roadLine;
    public final functions.IndexCallback onRoadChange;
    public final String postalCode;
    public final functions.IndexCallback onPostalChange;
    public final String carType;
    public final functions.IndexCallback onCarTypeChange;
    /**
     * attachments is a raw List kept by reference, so every invoke forwards the same list object,
     * and changes made to it elsewhere are visible to the callee.
     */
    public final java.util.List attachments;
    public final functions.VoidCallback onAttach;
    public final functions.IndexCallback onRemove;
    public final functions.VoidCallback onPick;
    /**
     * required is the only boolean captured here and travels in the eighteenth argument slot of
     * the forwarded call.
     */
    public final boolean required;
    public final functions.VoidCallback onVerify;
    public final Map options;
    public final ReportField fieldState;
    public final functions.VoidCallback onFieldChange;
    public final ViolationField field;
    public final functions.VoidCallback onClear;
    public final Modifier modifier;
    /**
     * These four int values are passed through unchanged, one more than the other bindings carry.
     */
    public final int flagA;
    public final int flagB;
    public final int flagC;
    public final int flagD;

    /**
     * Twenty-nine parameters are stored one-to-one without checks, so null values or callbacks are
     * kept as they are and reach reporterInfoSection as null.
     */
    public FormBinding(Nationality formState,
                       functions.IndexCallback onSubmit,
                       String addressLine,
                       functions.IndexCallback onAddressChange,
                       functions.IndexCallback districtLine,
                       String label,
                       functions.IndexCallback onDistrictChange,
                       String roadLine,
                       functions.IndexCallback onRoadChange,
                       String postalCode,
                       functions.IndexCallback onPostalChange,
                       String carType,
                       functions.IndexCallback onCarTypeChange,
                       java.util.List attachments,
                       functions.VoidCallback onAttach,
                       functions.IndexCallback onRemove,
                       functions.VoidCallback onPick,
                       boolean required,
                       functions.VoidCallback onVerify,
                       Map options,
                       ReportField fieldState,
                       functions.VoidCallback onFieldChange,
                       ViolationField field,
                       functions.VoidCallback onClear,
                       Modifier modifier,
                       int flagA,
                       int flagB,
                       int flagC,
                       int flagD) {
        this.formState = formState;
        this.onSubmit = onSubmit;
        this.addressLine = addressLine;
        this.onAddressChange = onAddressChange;
        this.districtLine = districtLine;
        this.label = label;
        this.onDistrictChange = onDistrictChange;
        this.roadLine = roadLine;
        this.onRoadChange = onRoadChange;
        this.postalCode = postalCode;
        this.onPostalChange = onPostalChange;
        this.carType = carType;
        this.onCarTypeChange = onCarTypeChange;
        this.attachments = attachments;
        this.onAttach = onAttach;
        this.onRemove = onRemove;
        this.onPick = onPick;
        this.required = required;
        this.onVerify = onVerify;
        this.options = options;
        this.fieldState = fieldState;
        this.onFieldChange = onFieldChange;
        this.field = field;
        this.onClear = onClear;
        this.modifier = modifier;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The call has thirty-one arguments: the twenty-nine fields in declaration order, then the
        // cast composer and changed value. A cast throws ClassCastException if either runtime type
        // does not match.
        return ReporterInfoSection.reporterInfoSection(
                formState,
                onSubmit,
                addressLine,
                onAddressChange,
                districtLine,
                label,
                onDistrictChange,
                roadLine,
                onRoadChange,
                postalCode,
                onPostalChange,
                carType,
                onCarTypeChange,
                attachments,
                onAttach,
                onRemove,
                onPick,
                required,
                onVerify,
                options,
                fieldState,
                onFieldChange,
                field,
                onClear,
                modifier,
                flagA,
                flagB,
                flagC,
                flagD,
                (androidx.compose.runtime.Composer) composer,
                (Integer) changed);
    }
}
