/*
 * Groups three static factories that each build one view model by forwarding their arguments to
 * its constructor and returning the new instance. Nothing is cached or shared between calls, so
 * each call yields a separate object. The note-list factory additionally needs Android resources,
 * a project DAO and the pin helper. The clock-in-method and industry-selection factories both
 * depend on app preferences and the company repository.
 */
package app.notes2;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import app.profile3.ClockInMethodViewModel;
import dao.BaseProjectDao;
import app.core.DateTimeHelper;
import app.account.IndustrySelectionViewModel;
import app.camera.NotePinHelper;
import app.preferences.flow.AppPreferences;
import app.clockin.ServiceDependencies;
import app.sync2.ClockRepository;
import app.sync2.CompanyRepository;

public final class ProviderFactories {
    /**
     * Resources comes second here, whereas NoteListViewModel2Factory takes it last. This builds
     * NoteListViewModel, which is a different type from NoteListViewModel2.
     */
    public static NoteListViewModel createNoteListViewModel(
            SavedStateHandle state,
            Resources resources,
            ClockRepository clockRepository,
            NotePinHelper notePinHelper,
            BaseProjectDao baseProjectDao,
            DateTimeHelper dateTimeHelper
    ) {
        return new NoteListViewModel(state, resources, clockRepository, notePinHelper, baseProjectDao, dateTimeHelper);
    }

    /**
     * Unlike the other two factories, this one takes no SavedStateHandle argument.
     */
    public static ClockInMethodViewModel createClockInMethodViewModel(
            ServiceDependencies serviceDependencies,
            AppPreferences appPreferences,
            CompanyRepository companyRepository
    ) {
        return new ClockInMethodViewModel(serviceDependencies, appPreferences, companyRepository);
    }

    /**
     * This factory shares AppPreferences and CompanyRepository with the clock-in factory, and it
     * also takes SavedStateHandle first.
     */
    public static IndustrySelectionViewModel createIndustrySelectionViewModel(
            SavedStateHandle state,
            AppPreferences appPreferences,
            CompanyRepository companyRepository
    ) {
        return new IndustrySelectionViewModel(state, appPreferences, companyRepository);
    }
}
