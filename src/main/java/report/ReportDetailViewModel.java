/*
 * Creates the report detail screen's starting state from recordId: createInitialState fetches the
 * record from repository and sends RecordMissing when no record results, still returning a state
 * around the null record.
 */
package report;

import kotlin.coroutines.Continuation;

import mvi.BaseViewModel;


public final class ReportDetailViewModel extends BaseViewModel<ReportDetailUiState, ReportDetailIntent, ReportDetailEffect> {
    private final ReportDetailSource repository;
    private final String recordId;

    public ReportDetailViewModel(ReportDetailSource repository, String recordId) {
        // recordId may be null; only repository is checked here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.recordId = recordId;
    }

    @Override
    protected Object reduce(ReportDetailIntent reportDetailIntent, ReportDetailUiState reportDetailUiState, Continuation<? super ReportDetailUiState> continuation) {
        return null;
    }

    @Override
    protected ReportDetailUiState createInitialState() {
        ReportDetailRecord reportDetailRecord;
        String id = this.recordId;
        if (id != null) {
            reportDetailRecord = this.repository.fetch(id);
        } else {
            reportDetailRecord = null;
        }
        // A null recordId and a fetch returning null end up alike: the effect is sent and the
        // screen gets a state whose record is null.
        if (reportDetailRecord == null) {
            sendEffect(ReportDetailEffect.RecordMissing.instance);
        }
        return new ReportDetailUiState(reportDetailRecord);
    }
}
