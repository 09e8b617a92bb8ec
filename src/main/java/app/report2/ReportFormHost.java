/*
 * Holds every value of a report form in Compose MutableState and binds six ComposeViews to it. The
 * constructor gives each view a composable lambda that passes a fresh section content object,
 * built around this host, to ReportSurface.render. The content classes read state through the
 * public getters and static accessors, and write it back through setters and the static set
 * methods. Outside code feeds in picker results, file lists and field errors through the public
 * methods, and installs the listeners that user actions reach. Because the state is MutableState,
 * each write makes the views that read it compose again.
 */
package app.report2;

import androidx.compose.runtime.a5_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.o_2;
import androidx.compose.ui.platform.ComposeView;

import bc.l0_2;

import java.util.List;
import java.util.Map;

import app.api.model.DataMap2;


import ui.ReportSurface;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ReportFormHost {
    /**
     * Each form value sits in its own MutableState from a5_2.f, with the starting value as first argument.
     * The getters cast getValue_2() back, so a starting value must have the type its getter casts
     * to. For example, reporterType starts as Nationality.NATIVE and getReporterType() casts to
     * Nationality.
     */
    private final MutableState reporterType = a5_2.f(Nationality.NATIVE, null, 2, null);
    /**
     * Every text field except speedLimit starts as an empty string. Each public path that writes
     * one checks for null first, either in a public setter or in an on…Changed method before its
     * private setter, so the String getters return non-null values.
     */
    private final MutableState idNumber = a5_2.f("", null, 2, null);
    private final MutableState name = a5_2.f("", null, 2, null);
    private final MutableState phone = a5_2.f("", null, 2, null);

    private final MutableState mail = a5_2.f("", null, 2, null);
    private final MutableState address = a5_2.f("", null, 2, null);
    private final MutableState violationFact = a5_2.f("", null, 2, null);
    private final MutableState violationPlace = a5_2.f("", null, 2, null);

    private final MutableState violationDate = a5_2.f("", null, 2, null);
    private final MutableState violationTime = a5_2.f("", null, 2, null);
    /**
     * The only text field with a non-empty start, the string "60". It stays a String and nothing
     * here parses it: ViolationContent passes it to its section as it stands, and only
     * setSpeedLimit changes it.
     */
    private final MutableState speedLimit = a5_2.f("60", null, 2, null);


    /**
     * Starts true. setFieldsEnabled is its only writer and ViolationContent its only reader, which
     * passes it on to ViolationContentSection.
     */
    private final MutableState fieldsEnabled = a5_2.f(true, null, 2, null);
    /**
     * Starts as InputMode.STANDARD. AddressContent's mode handler calls setFormMode before the
     * mode listener, so the stored mode is already the new one when that listener runs.
     */
    private final MutableState formMode = a5_2.f(InputMode.STANDARD, null, 2, null);


    /**
     * address1District and address1Road have private setters, reached only through
     * onAddress1DistrictChanged and onAddress1RoadChanged, which also drop their own error key.
     * Section, lane, alley and number are written by public setters called from AddressContent,
     * and those clear no error.
     */
    private final MutableState address1District = a5_2.f("", null, 2, null);

    private final MutableState address1Road = a5_2.f("", null, 2, null);

    private final MutableState address1Section = a5_2.f("", null, 2, null);
    private final MutableState address1Lane = a5_2.f("", null, 2, null);
    private final MutableState address1Alley = a5_2.f("", null, 2, null);
    private final MutableState address1Number = a5_2.f("", null, 2, null);


    /**
     * The second address has the same six parts, all with public setters. District and road arrive
     * through onAddress2DistrictChanged and onAddress2RoadChanged, the rest through
     * AddressContent, and none of these paths touches fieldErrors.
     */
    private final MutableState address2District = a5_2.f("", null, 2, null);
    private final MutableState address2Road = a5_2.f("", null, 2, null);
    private final MutableState address2Section = a5_2.f("", null, 2, null);
    private final MutableState address2Lane = a5_2.f("", null, 2, null);
    private final MutableState address2Alley = a5_2.f("", null, 2, null);
    private final MutableState address2Number = a5_2.f("", null, 2, null);

    /**
     * Read and written by AddressContent, next to the two address lots.
     */
    private final MutableState vehicleDescription = a5_2.f("", null, 2, null);

    /**
     * carType has no edit handler in any section: setCarType is its only writer, and
     * CarNumberContent shows it next to the picker. carMake and carPlate are written by
     * CarNumberContent, and each write drops the CAR_NUMBER error.
     */
    private final MutableState carType = a5_2.f("", null, 2, null);
    private final MutableState carMake = a5_2.f("", null, 2, null);
    private final MutableState carPlate = a5_2.f("", null, 2, null);

    /**
     * agreed is written by setAgreed, which ServiceDeclarationContent calls on every toggle.
     * SubmitContent reads agreed and submitting together, and its button is enabled only while
     * agreed is true and submitting is false.
     */
    private final MutableState agreed = a5_2.f(false, null, 2, null);
    private final MutableState submitting = a5_2.f(false, null, 2, null);
    /**
     * Both lists start empty and then hold what MediaItemsKt.toMediaItems returns inside
     * setResidentFiles or setEvidenceFiles. The delete handlers in ReporterInfoContent and
     * ViolationContent read them again when a delete fires and search them by key for the index
     * they report.
     */
    private final MutableState residentFiles = a5_2.f(kotlin.collections.CollectionsKt.emptyList(), null, 2, null);
    private final MutableState evidenceFiles = a5_2.f(kotlin.collections.CollectionsKt.emptyList(), null, 2, null);


    /**
     * Starts as an empty map, so looking up any ReportField gives null until setFieldErrors stores
     * errors. setFieldErrors replaces the map whole, and clearFieldError takes keys out one at a
     * time.
     */
    private final MutableState fieldErrors = a5_2.f(kotlin.collections.MapsKt.emptyMap(), null, 2, null);
    /**
     * pickerOpen, target, fileUploading and focusedField are set from outside by openPicker,
     * selectTarget, markFileUploading and markFieldFocused. The sections reset them through
     * setPickerOpenStatic(false), setTargetStatic(null), setFileUploadingStatic(false) and
     * setFocusedFieldStatic(null). The two flags start false; target and focusedField start null.
     */
    private final MutableState pickerOpen = a5_2.f(false, null, 2, null);
    private final MutableState target = a5_2.f(null, null, 2, null);
    private final MutableState fileUploading = a5_2.f(false, null, 2, null);
    private final MutableState focusedField = a5_2.f(null, null, 2, null);

    /**
     * Until a set*Listener(s) call replaces them, every callback routes to a stub below whose body
     * is empty or only calls Intrinsics.checkNotNullParameter, so events from the form have no effect.
     */
    private ItemListener onNationalityChanged = (value) -> onNationalityChangedStub(value);
    private Runnable onUploadResidentFile = () -> onUploadResidentFileStub();
    private IndexListener onDeleteResidentFile = (index) -> onResidentFileIndexStub(index);
    private Runnable onOpenNotice = () -> onOpenNoticeStub();
    private StringListener onRevealIdNumber = (value) -> onRevealIdNumberStub(value);

    private Runnable onOpenFactPicker = () -> onOpenFactStub();
    private Runnable onOpenDatePicker = () -> onOpenDateStub();
    private Runnable onOpenTimePicker = () -> onOpenTimeStub();
    private Runnable onOpenSystemLink = () -> onOpenSystemLinkStub();
    private Runnable onUploadEvidence = () -> onUploadStub();
    private IndexListener onDeleteEvidence = (index) -> onEvidenceIndexStub(index);

    /**
     * Even while this stub is in place, a mode picked in AddressContent is stored, because
     * setFormMode runs before onSelected.
     */
    private SelectionListener onAddressModeChanged = (mode) -> onAddressModeStub(mode);
    private Runnable onOpenAddress1DistrictPicker = () -> onOpenAddress1DistrictStub();
    private Runnable onOpenAddress1RoadPicker = () -> onOpenAddress1RoadStub();
    private Runnable onOpenAddress2DistrictPicker = () -> onOpenAddress2DistrictStub();
    private Runnable onOpenAddress2RoadPicker = () -> onOpenAddress2RoadStub();
    private Runnable onOpenCarTypePicker = () -> onOpenCarTypeStub();

    private ToggleListener onAgreementChanged = (agreed) -> onAgreementChangedStub(agreed);
    private Runnable onOpenDeclarationLink = () -> onOpenDeclarationStub();
    private Runnable onSubmit = () -> onSubmitStub();

    /**
     * Each view gets its own composable lambda, and the six blocks differ only in their keys and
     * in the content class they create. The views share nothing but this host, whose state they
     * all read and write.
     */
    public ReportFormHost(
            ComposeView reporterInfoView,
            ComposeView violationContentView,
            ComposeView addressView,
            ComposeView carNumberView,
            ComposeView serviceDeclarationView,
            ComposeView submitView
    ) {
        // All six views are checked before the first setContent, so a null view throws before any
        // view has been wired.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reporterInfoView, "reporterInfoView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(violationContentView, "violationContentView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addressView, "addressView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(carNumberView, "carNumberView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceDeclarationView, "serviceDeclarationView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(submitView, "submitView");
        // The number given to ComposableLambdaKt.composableLambdaInstance is the same one passed to ComposerKt.traceEventStart in this block. The number
        // given to ComposableLambdaKt.rememberComposableLambda must equal the one the section class passes to its own ComposerKt.traceEventStart, here
        // -1423954648 in ReporterInfoContent. Keep these pairs in step when adding or copying a
        // section.
        reporterInfoView.setContent((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(466781960, true, new Function2() {
            public final void renderContent(Composer composer, int changed) {
                // The body runs unless the low two bits of changed equal 2 and composer.getSkipping() is
                // true; in that case only composer.skipToGroupEnd() runs. For example, changed 6 gives 6 & 3 =
                // 2, while changed 7 gives 3 and the body runs.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // ComposerKt.traceEventStart here and ComposerKt.traceEventEnd below are both guarded by ComposerKt.isTraceInProgress(). An early return
                    // placed between them would leave the Y call without its X.
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(466781960, changed, -1, "gov.alvavo.police.feature.report.form.ReportFormHost.<anonymous> (ReportFormHost.kt:183)");
                    }

                    // On every run of this lambda a new ReporterInfoContent wrapping
                    // ReportFormHost.this is created and handed to rememberComposableLambda, under
                    // the key that class traces with. ReportSurface.render receives the result.
                    ReportSurface.render((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1423954648, true, new ReporterInfoContent(ReportFormHost.this), composer, 54), composer, 6);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }

                }
            }

            // Untyped entry point: p1 must be a Composer and p2 a Number, or the casts throw
            // ClassCastException. It always returns kotlin.Unit.INSTANCE.
            @Override
            public Object invoke(Object p1, Object p2) {
                renderContent((Composer) p1, ((Number) p2).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }));
        // Same shape as the block above. -1857654689 must match the number ViolationContent passes
        // to ComposerKt.traceEventStart.
        violationContentView.setContent((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1630940609, true, new Function2() {
            public final void renderContent(Composer composer, int changed) {
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1630940609, changed, -1, "gov.alvavo.police.feature.report.form.ReportFormHost.<anonymous> (ReportFormHost.kt:236)");
                    }

                    ReportSurface.render((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1857654689, true, new ViolationContent(ReportFormHost.this), composer, 54), composer, 6);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                renderContent((Composer) p1, ((Number) p2).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }));
        // Same shape. -3309152 must match the number AddressContent passes to ComposerKt.traceEventStart.
        addressView.setContent((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(223404928, true, new Function2() {
            public final void renderContent(Composer composer, int changed) {
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(223404928, changed, -1, "gov.alvavo.police.feature.report.form.ReportFormHost.<anonymous> (ReportFormHost.kt:266)");
                    }

                    // Every view holds the same host. A value written from one view, such as a
                    // target or focused field reset by a section, is therefore seen by every other
                    // view that reads it.
                    ReportSurface.render((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-3309152, true, new AddressContent(ReportFormHost.this), composer, 54), composer, 6);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                renderContent((Composer) p1, ((Number) p2).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }));
        // Same shape. 1851036385 must match the number CarNumberContent passes to ComposerKt.traceEventStart.
        carNumberView.setContent((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2077750465, true, new Function2() {
            public final void renderContent(Composer composer, int changed) {
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(2077750465, changed, -1, "gov.alvavo.police.feature.report.form.ReportFormHost.<anonymous> (ReportFormHost.kt:318)");
                    }

                    ReportSurface.render((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1851036385, true, new CarNumberContent(ReportFormHost.this), composer, 54), composer, 6);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                renderContent((Composer) p1, ((Number) p2).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }));
        // Same shape. -589585374 must match the number ServiceDeclarationContent passes to ComposerKt.traceEventStart.
        serviceDeclarationView.setContent((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-362871294, true, new Function2() {
            public final void renderContent(Composer composer, int changed) {
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-362871294, changed, -1, "gov.alvavo.police.feature.report.form.ReportFormHost.<anonymous> (ReportFormHost.kt:343)");
                    }

                    ReportSurface.render((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-589585374, true, new ServiceDeclarationContent(ReportFormHost.this), composer, 54), composer, 6);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                renderContent((Composer) p1, ((Number) p2).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }));
        // Same shape. 1264760163 must match the number SubmitContent passes to ComposerKt.traceEventStart.
        submitView.setContent((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1491474243, true, new Function2() {
            public final void renderContent(Composer composer, int changed) {
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1491474243, changed, -1, "gov.alvavo.police.feature.report.form.ReportFormHost.<anonymous> (ReportFormHost.kt:363)");
                    }

                    // SubmitContent reads agreed, which ServiceDeclarationContent writes from the
                    // declaration view. The shared host is the only link between those two views.
                    ReportSurface.render((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1264760163, true, new SubmitContent(ReportFormHost.this), composer, 54), composer, 6);

                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                renderContent((Composer) p1, ((Number) p2).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }));
    }

    // Static accessors used by the section content classes.

    public static final SelectionListener getOnAddressModeChangedStatic(ReportFormHost host) {
        // The listener getters return the field as it is at the moment of the call. Section
        // handlers call them each time they fire, so a listener installed after the views were
        // built is still reached, and the stub runs only until then.
        return host.onAddressModeChanged;
    }

    public static final ToggleListener getOnAgreementChangedStatic(ReportFormHost host) {
        return host.onAgreementChanged;
    }

    public static final IndexListener getOnDeleteEvidence(ReportFormHost host) {
        return host.onDeleteEvidence;
    }

    public static final IndexListener getOnDeleteResidentFileStatic(ReportFormHost host) {
        return host.onDeleteResidentFile;
    }

    public static final ItemListener getOnNationalityChangedStatic(ReportFormHost host) {
        return host.onNationalityChanged;
    }

    public static final Runnable getOnOpenAddress1DistrictPickerStatic(ReportFormHost host) {
        return host.onOpenAddress1DistrictPicker;
    }

    public static final Runnable getOnOpenAddress1RoadPickerStatic(ReportFormHost host) {
        return host.onOpenAddress1RoadPicker;
    }

    public static final Runnable getOnOpenAddress2DistrictPickerStatic(ReportFormHost host) {
        return host.onOpenAddress2DistrictPicker;
    }

    public static final Runnable getOnOpenAddress2RoadPickerStatic(ReportFormHost host) {
        return host.onOpenAddress2RoadPicker;
    }

    public static final Runnable getOnOpenCarTypePickerStatic(ReportFormHost host) {
        return host.onOpenCarTypePicker;
    }

    public static final Runnable getOnOpenDatePickerStatic(ReportFormHost host) {
        return host.onOpenDatePicker;
    }

    public static final Runnable getOnOpenDeclarationLinkStatic(ReportFormHost host) {
        return host.onOpenDeclarationLink;
    }

    public static final Runnable getOnOpenFactPickerStatic(ReportFormHost host) {
        return host.onOpenFactPicker;
    }

    public static final Runnable getOnOpenNoticeStatic(ReportFormHost host) {
        return host.onOpenNotice;
    }

    public static final Runnable getOnOpenSystemLinkStatic(ReportFormHost host) {
        return host.onOpenSystemLink;
    }

    public static final Runnable getOnOpenTimePickerStatic(ReportFormHost host) {
        return host.onOpenTimePicker;
    }

    public static final StringListener getOnRevealIdNumberStatic(ReportFormHost host) {
        return host.onRevealIdNumber;
    }

    public static final Runnable getOnSubmitStatic(ReportFormHost host) {
        return host.onSubmit;
    }

    public static final Runnable getOnUploadEvidenceStatic(ReportFormHost host) {
        return host.onUploadEvidence;
    }

    public static final Runnable getOnUploadResidentFileStatic(ReportFormHost host) {
        return host.onUploadResidentFile;
    }

    /**
     * The state accessors below read or write MutableState. A read made during a section's
     * renderContent subscribes that section to the value, so a later write makes it compose again.
     */
    public static final ViolationField getTargetStatic(ReportFormHost host) {
        return host.getTarget();
    }

    public static final List getResidentFilesStatic(ReportFormHost host) {
        return host.readResidentFiles();
    }

    /**
     * Writes through the static setters come only from section handlers, and every one of those
     * passes false or null, resetting a value that a public method set.
     */
    public static final void setFileUploadingStatic(ReportFormHost host, boolean value) {
        host.setFileUploadingInternal(value);
    }

    public static final void setFocusedFieldStatic(ReportFormHost host, ReportField field) {
        host.setFocusedFieldInternal(field);
    }

    public static final void setPickerOpenStatic(ReportFormHost host, boolean value) {
        host.setPickerOpenInternal(value);
    }

    public static final void setTargetStatic(ReportFormHost host, ViolationField value) {
        host.setTargetInternal(value);
    }

    /**
     * Called by CarNumberContent, ReporterInfoContent and ServiceDeclarationContent right after
     * they store a new value; AddressContent and ViolationContent never call it.
     */
    public static final void clearFieldErrorStatic(ReportFormHost host, ReportField field) {
        host.clearFieldError(field);
    }

    public static final boolean isFileUploadingStatic(ReportFormHost host) {
        return host.isFileUploadingInternal();
    }

    public static final ReportField getFocusedFieldStatic(ReportFormHost host) {
        return host.readFocusedField();
    }

    public static final List getEvidenceFilesStatic(ReportFormHost host) {
        return host.readEvidenceFiles();
    }

    /**
     * Returns the map as stored. A section that wants one entry calls get on it and treats null as
     * no error.
     */
    public static final Map getFieldErrorsStatic(ReportFormHost host) {
        return host.readFieldErrors();
    }

    public static final boolean isPickerOpenStatic(ReportFormHost host) {
        return host.isPickerOpenInternal();
    }

    private static final void onOpenFactStub() {
    }

    private static final void onOpenDateStub() {
    }

    private static final void onOpenTimeStub() {
    }

    private static final void onOpenSystemLinkStub() {
    }

    private static final void onUploadStub() {
    }

    private static final void onOpenCarTypeStub() {
    }

    private static final void onOpenDeclarationStub() {
    }

    private static final void onSubmitStub() {
    }

    private static final void onNationalityChangedStub(Nationality it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    }

    private static final void onUploadResidentFileStub() {
    }

    private static final void onResidentFileIndexStub(int it) {
    }

    private static final void onOpenNoticeStub() {
    }

    private static final void onRevealIdNumberStub(String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    }

    private static final void onEvidenceIndexStub(int it) {
    }

    private static final void onAddressModeStub(InputMode it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    }

    private static final void onOpenAddress1DistrictStub() {
    }

    private static final void onOpenAddress1RoadStub() {
    }

    private static final void onOpenAddress2DistrictStub() {
    }

    private static final void onOpenAddress2RoadStub() {
    }

    private static final void onAgreementChangedStub(boolean it) {
    }

    /**
     * Each private reader casts getValue() to its field's type. The casts hold because each field
     * starts with a value of that type, or null, and its setters accept only that type.
     */
    private ViolationField getTarget() {
        return (ViolationField) this.target.getValue();
    }

    /**
     * Unboxes the stored Boolean, which is never null: it starts false and its setter takes a
     * primitive. The same holds for fileUploading, fieldsEnabled, agreed and submitting.
     */
    private boolean isPickerOpenInternal() {
        return (Boolean) this.pickerOpen.getValue();
    }

    private void setTargetInternal(ViolationField value) {
        this.target.setValue(value);
    }

    /**
     * Has no null check of its own; its only caller, setEvidenceFiles, checks the list before
     * converting it.
     */
    private void setEvidenceFilesInternal(List<ReportPhotoItem> value) {
        this.evidenceFiles.setValue(value);
    }

    /**
     * Accepts null, which is how the sections clear the focused field; markFieldFocused is the
     * non-null path into it.
     */
    private void setFocusedFieldInternal(ReportField value) {
        this.focusedField.setValue(value);
    }

    private Map<ReportField, String> readFieldErrors() {
        return (Map) this.fieldErrors.getValue();
    }

    private List<ReportPhotoItem> readResidentFiles() {
        return (List) this.residentFiles.getValue();
    }

    private List<ReportPhotoItem> readEvidenceFiles() {
        return (List) this.evidenceFiles.getValue();
    }

    private ReportField readFocusedField() {
        return (ReportField) this.focusedField.getValue();
    }

    private boolean isFileUploadingInternal() {
        return (Boolean) this.fileUploading.getValue();
    }

    private String readViolationFact() {
        return (String) this.violationFact.getValue();
    }

    private String readViolationDate() {
        return (String) this.violationDate.getValue();
    }

    private String readViolationTime() {
        return (String) this.violationTime.getValue();
    }

    private String readAddress1District() {
        return (String) this.address1District.getValue();
    }

    private String readAddress1Road() {
        return (String) this.address1Road.getValue();
    }

    private void setPickerOpenInternal(boolean value) {
        this.pickerOpen.setValue(value);
    }

    private void setFieldErrorsInternal(Map<ReportField, String> map) {
        this.fieldErrors.setValue(map);
    }

    private void setResidentFilesInternal(List<ReportPhotoItem> value) {
        this.residentFiles.setValue(value);
    }

    private void setFileUploadingInternal(boolean value) {
        this.fileUploading.setValue(value);
    }

    private void setViolationFact(String s) {
        this.violationFact.setValue(s);
    }

    private void setViolationDate(String s) {
        this.violationDate.setValue(s);
    }

    private void setViolationTime(String s) {
        this.violationTime.setValue(s);
    }

    private void setAddress1District(String s) {
        this.address1District.setValue(s);
    }

    private void setAddress1Road(String s) {
        this.address1Road.setValue(s);
    }

    /**
     * Writes only when the key is present, so clearing an absent error makes no state write and
     * wakes no reader. For example, with errors for NAME and PHONE, clearing PHONE stores
     * l0_2.l(errors, PHONE), while clearing MAIL changes nothing.
     */
    private void clearFieldError(ReportField field) {
        if (readFieldErrors().containsKey(field)) {
            setFieldErrorsInternal(l0_2.l(readFieldErrors(), field));
        }
    }

    public final Nationality getReporterType() {
        return (Nationality) this.reporterType.getValue();
    }

    public final String getIdNumber() {
        return (String) this.idNumber.getValue();
    }

    public final String getName() {
        return (String) this.name.getValue();
    }

    public final String getPhone() {
        return (String) this.phone.getValue();
    }

    public final String getMail() {
        return (String) this.mail.getValue();
    }

    public final String getAddress() {
        return (String) this.address.getValue();
    }

    public final String getViolationFact() {
        return readViolationFact();
    }

    public final String getViolationPlace() {
        return (String) this.violationPlace.getValue();
    }

    public final String getViolationDate() {
        return readViolationDate();
    }

    public final String getViolationTime() {
        return readViolationTime();
    }

    public final String getSpeedLimit() {
        return (String) this.speedLimit.getValue();
    }

    public final boolean isFieldsEnabled() {
        return (Boolean) this.fieldsEnabled.getValue();
    }

    public final InputMode getFormMode() {
        return (InputMode) this.formMode.getValue();
    }

    public final String getAddress1District() {
        return readAddress1District();
    }

    public final String getAddress1Road() {
        return readAddress1Road();
    }

    public final String getAddress1Section() {
        return (String) this.address1Section.getValue();
    }

    public final String getAddress1Lane() {
        return (String) this.address1Lane.getValue();
    }

    public final String getAddress1Alley() {
        return (String) this.address1Alley.getValue();
    }

    public final String getAddress1Number() {
        return (String) this.address1Number.getValue();
    }

    public final String getAddress2District() {
        return (String) this.address2District.getValue();
    }

    public final String getAddress2Road() {
        return (String) this.address2Road.getValue();
    }

    public final String getAddress2Section() {
        return (String) this.address2Section.getValue();
    }

    public final String getAddress2Lane() {
        return (String) this.address2Lane.getValue();
    }

    public final String getAddress2Alley() {
        return (String) this.address2Alley.getValue();
    }

    public final String getAddress2Number() {
        return (String) this.address2Number.getValue();
    }

    public final String getVehicleDescription() {
        return (String) this.vehicleDescription.getValue();
    }

    public final String getCarType() {
        return (String) this.carType.getValue();
    }

    public final String getCarMake() {
        return (String) this.carMake.getValue();
    }

    public final String getCarPlate() {
        return (String) this.carPlate.getValue();
    }

    /**
     * Read both by ServiceDeclarationContent, for the checkbox, and by SubmitContent, for the
     * button's enabled flag.
     */
    public final boolean isAgreed() {
        return (Boolean) this.agreed.getValue();
    }

    public final boolean isSubmitting() {
        return (Boolean) this.submitting.getValue();
    }

    /**
     * The setters that take an object throw for null before storing anything, so the reporter type
     * and the text fields stay non-null when set through them.
     */
    public final void setReporterType(Nationality value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.reporterType.setValue(value);
    }

    public final void setIdNumber(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.idNumber.setValue(s);
    }

    public final void setName(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.name.setValue(s);
    }

    public final void setMail(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.mail.setValue(s);
    }

    public final void setAddress1Lane(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.address1Lane.setValue(s);
    }

    public final void setPhone(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.phone.setValue(s);
    }

    public final void setSpeedLimit(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.speedLimit.setValue(s);
    }

    public final void setAddress1Section(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.address1Section.setValue(s);
    }

    public final void setAddress1Alley(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.address1Alley.setValue(s);
    }

    public final void setAddress(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.address.setValue(s);
    }

    /**
     * AddressContent calls this before running the mode listener, so the listener sees the new
     * mode stored.
     */
    public final void setFormMode(InputMode c) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(c, "<set-?>");
        this.formMode.setValue(c);
    }

    public final void setAddress1Number(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.address1Number.setValue(s);
    }

    public final void setViolationPlace(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.violationPlace.setValue(s);
    }

    public final void setAddress2Section(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.address2Section.setValue(s);
    }

    public final void setAddress2Lane(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.address2Lane.setValue(s);
    }

    public final void setAddress2Alley(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.address2Alley.setValue(s);
    }

    public final void setAddress2Number(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.address2Number.setValue(s);
    }

    public final void setAddress2District(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.address2District.setValue(s);
    }

    public final void setAddress2Road(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.address2Road.setValue(s);
    }

    public final void setVehicleDescription(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.vehicleDescription.setValue(s);
    }

    public final void setCarType(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.carType.setValue(s);
    }

    public final void setCarMake(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.carMake.setValue(s);
    }

    public final void setCarPlate(String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.carPlate.setValue(s);
    }

    /**
     * Takes a primitive, so there is nothing to null-check. ServiceDeclarationContent calls this
     * first on each toggle, before the listener.
     */
    public final void setAgreed(boolean value) {
        this.agreed.setValue(value);
    }

    /**
     * Every argument is checked before any assignment, so a single null throws and leaves all five
     * old listeners in place. New listeners take effect at the next user action, because the
     * section handlers fetch them as they fire rather than keeping their own copy.
     */
    public final void setResidentFileListeners(ItemListener onNationalityChanged, Runnable onUploadResidentFile, IndexListener onDeleteResidentFile, Runnable onOpenNotice, StringListener onRevealIdNumber) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onNationalityChanged, "onNationalityChanged");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onUploadResidentFile, "onUploadResidentFile");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDeleteResidentFile, "onDeleteResidentFile");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpenNotice, "onOpenNotice");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onRevealIdNumber, "onRevealIdNumber");
        this.onNationalityChanged = onNationalityChanged;
        this.onUploadResidentFile = onUploadResidentFile;
        this.onDeleteResidentFile = onDeleteResidentFile;
        this.onOpenNotice = onOpenNotice;
        this.onRevealIdNumber = onRevealIdNumber;
    }

    /**
     * Same check-all-then-assign order, for the six listeners ViolationContent reaches: the fact,
     * date and time pickers, the system link, evidence upload, and evidence delete by index.
     */
    public final void setEvidenceListeners(Runnable onOpenFactPicker, Runnable onOpenDatePicker, Runnable onOpenTimePicker, Runnable onOpenSystemLink, Runnable onUploadEvidence, IndexListener onDeleteEvidence) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpenFactPicker, "onOpenFactPicker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpenDatePicker, "onOpenDatePicker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpenTimePicker, "onOpenTimePicker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpenSystemLink, "onOpenSystemLink");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onUploadEvidence, "onUploadEvidence");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDeleteEvidence, "onDeleteEvidence");
        this.onOpenFactPicker = onOpenFactPicker;
        this.onOpenDatePicker = onOpenDatePicker;
        this.onOpenTimePicker = onOpenTimePicker;
        this.onOpenSystemLink = onOpenSystemLink;
        this.onUploadEvidence = onUploadEvidence;
        this.onDeleteEvidence = onDeleteEvidence;
    }

    /**
     * Same order again, for the five listeners AddressContent reaches. The mode listener receives
     * the new InputMode only after setFormMode has stored it.
     */
    public final void setAddressListeners(
            SelectionListener onAddressModeChanged,
            Runnable onOpenAddress1DistrictPicker,
            Runnable onOpenAddress1RoadPicker,
            Runnable onOpenAddress2DistrictPicker,
            Runnable onOpenAddress2RoadPicker
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAddressModeChanged, "onAddressModeChanged");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpenAddress1DistrictPicker, "onOpenAddress1DistrictPicker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpenAddress1RoadPicker, "onOpenAddress1RoadPicker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpenAddress2DistrictPicker, "onOpenAddress2DistrictPicker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpenAddress2RoadPicker, "onOpenAddress2RoadPicker");
        this.onAddressModeChanged = onAddressModeChanged;
        this.onOpenAddress1DistrictPicker = onOpenAddress1DistrictPicker;
        this.onOpenAddress1RoadPicker = onOpenAddress1RoadPicker;
        this.onOpenAddress2DistrictPicker = onOpenAddress2DistrictPicker;
        this.onOpenAddress2RoadPicker = onOpenAddress2RoadPicker;
    }

    /**
     * setOnOpenCarTypePicker forwards here. CarNumberContent fetches this listener each time the
     * picker is opened.
     */
    public final void setCarTypeListener(Runnable onOpenCarTypePicker) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpenCarTypePicker, "onOpenCarTypePicker");
        this.onOpenCarTypePicker = onOpenCarTypePicker;
    }

    /**
     * ServiceDeclarationContent calls onAgreementChanged after setAgreed and before it drops the
     * AGREEMENT error.
     */
    public final void setAgreementListeners(ToggleListener onAgreementChanged, Runnable onOpenDeclarationLink) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAgreementChanged, "onAgreementChanged");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpenDeclarationLink, "onOpenDeclarationLink");
        this.onAgreementChanged = onAgreementChanged;
        this.onOpenDeclarationLink = onOpenDeclarationLink;
    }

    /**
     * SubmitContent runs this listener from its button, which is enabled only while agreed is true
     * and submitting is false.
     */
    public final void setOnSubmit(Runnable onSubmit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSubmit, "onSubmit");
        this.onSubmit = onSubmit;
    }

    public final void setFieldsEnabled(boolean value) {
        this.fieldsEnabled.setValue(value);
    }

    /**
     * Setting true disables the submit button from the next composition on, and it stays disabled
     * until this is set back to false.
     */
    public final void setSubmitting(boolean value) {
        this.submitting.setValue(value);
    }

    /**
     * Replaces the whole map. Each section looks its keys up in it, and a missing key means no
     * error. Later edits drop keys one by one through clearFieldError, and a key removed that way
     * stays gone until the next call here.
     */
    public final void setFieldErrors(Map<ReportField, String> errors) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errors, "errors");
        this.setFieldErrorsInternal(errors);
    }

    /**
     * Non-null only. The sections receive the value together with a handler that sets it back to
     * null.
     */
    public final void markFieldFocused(ReportField field) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field, "field");
        this.setFocusedFieldInternal(field);
    }

    /**
     * Sets pickerOpen true; it stays true until ReporterInfoContent's close handler sets it false.
     * clearFieldsEnabled also lands here.
     */
    public final void openPicker() {
        this.setPickerOpenInternal(true);
    }

    /**
     * Sets fileUploading true. ServiceDeclarationContent reads it and holds a handler that sets it
     * back to false. clearSubmitting also lands here.
     */
    public final void markFileUploading() {
        this.setFileUploadingInternal(true);
    }

    /**
     * Takes only non-null targets; clearing goes through the sections' clearTarget handlers
     * instead.
     */
    public final void selectTarget(ViolationField target) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "target");
        this.setTargetInternal(target);
    }

    /**
     * Stores the converted list, then drops the RESIDENT_FILE error. The error is dropped even
     * when the list is empty, so any call removes a missing-file error.
     */
    public final void setResidentFiles(List<? extends DataMap2> files) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(files, "files");
        this.setResidentFilesInternal(MediaItemsKt.toMediaItems(files));
        this.clearFieldError(ReportField.RESIDENT_FILE);
    }

    /**
     * Same as setResidentFiles, for the evidence list and the EVIDENCE_FILES error.
     */
    public final void setEvidenceFiles(List<? extends DataMap2> files) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(files, "files");
        this.setEvidenceFilesInternal(MediaItemsKt.toMediaItems(files));
        this.clearFieldError(ReportField.EVIDENCE_FILES);
    }

    /**
     * ViolationContent has no edit handler for fact, date or time; they change only through these
     * three methods, each storing the value and then dropping its own key. For example,
     * onViolationTimeChanged(t) sets violationTime to t and removes VIOLATION_TIME if it is
     * present.
     */
    public final void onViolationFactChanged(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.setViolationFact(value);
        this.clearFieldError(ReportField.VIOLATION_FACT);
    }

    public final void onViolationDateChanged(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.setViolationDate(value);
        this.clearFieldError(ReportField.VIOLATION_DATE);
    }

    public final void onViolationTimeChanged(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.setViolationTime(value);
        this.clearFieldError(ReportField.VIOLATION_TIME);
    }

    /**
     * The first address's district and road arrive here, and each drops its own error key, which
     * the other address parts' setters do not.
     */
    public final void onAddress1DistrictChanged(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.setAddress1District(value);
        this.clearFieldError(ReportField.ADDRESS1_DISTRICT);
    }

    public final void onAddress1RoadChanged(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.setAddress1Road(value);
        this.clearFieldError(ReportField.ADDRESS1_ROAD);
    }

    /*
     * ReportTraffic reads and drives the form through the names below; each hands on to the
     * member of this class that holds that value.
     */

    /** The selected violation fact (its name in the violations table). */
    public final String getViolationFactDisplay() {
        return getViolationFact();
    }

    /** The violation date as shown and picked (ROC "yyy/MM/dd"); empty until one is picked. */
    public final String getViolationFactText() {
        return getViolationDate();
    }

    /** The violation time, "HH:mm"; empty until one is picked. */
    public final String getViolationTimeDisplay() {
        return getViolationTime();
    }

    /** The first address's district, as the district picker preselects it. */
    public final String getAddress1Display() {
        return getAddress1District();
    }

    /** The first address's road, as the road picker preselects it. */
    public final String getViolationPlaceDisplay() {
        return getAddress1Road();
    }

    /**
     * Stores through setAddress2District, which throws for null; no error key is dropped.
     */
    public final void onAddress2DistrictChanged(String value) {
        setAddress2District(value);
    }

    public final void onAddress2RoadChanged(String value) {
        setAddress2Road(value);
    }

    /** After the reporter notice closes: the notice link takes the focus back (see openPicker). */
    public final void clearFieldsEnabled() {
        openPicker();
    }

    /** After the declaration notice closes: the declaration checkbox takes the focus (see markFileUploading). */
    public final void clearSubmitting() {
        markFileUploading();
    }

    /**
     * Forwards to setCarTypeListener, which does the null check.
     */
    public final void setOnOpenCarTypePicker(Runnable onOpenCarTypePicker) {
        setCarTypeListener(onOpenCarTypePicker);
    }
}
