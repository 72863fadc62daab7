/*
 * Creates a NoteListViewModel2 by handing the saved-state handle, preferences, clock repository,
 * pin helper, date-time helper and resources to its constructor. Each call builds a fresh instance
 * and stores nothing.
 */
package app.notes2;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import app.core.DateTimeHelper;
import app.camera.NotePinHelper;
import app.preferences.flow.AppPreferences;
import app.sync2.ClockRepository;

public final class NoteListViewModel2Factory {
  public static NoteListViewModel2 create(
          SavedStateHandle state,
          AppPreferences appPreferences,
          ClockRepository clockRepository,
          NotePinHelper notePinHelper,
          DateTimeHelper dateTimeHelper,
          Resources resources
  ) {
    return new NoteListViewModel2(state, appPreferences, clockRepository, notePinHelper, dateTimeHelper, resources);
  }
}
