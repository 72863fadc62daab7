package app.datastore

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A DataUpdater can only be used until initialization is complete.
 */
class DataUpdater<T>(
  private val mutex: Mutex,
  private val initialized: Ref.BooleanRef,
  private val dataRef: Ref.ObjectRef<T>,
  private val initializer: DataInitializer<T>,
) : InitializerApi<T> {

  /**
   * The mutex is not reentrant, so a transform that calls updateData again on this updater will
   * suspend forever.
   */
  override suspend fun updateData(
    transform: suspend (t: T) -> T
  ): T = mutex.withLock {
    // Checked under the lock, so no update can slip in once initialization has been marked
    // complete.
    if (initialized.element) {
      throw IllegalStateException(
        "InitializerApi.updateData should not be called after " +
          "initialization is complete."
      )
    }

    val newData = transform(dataRef.element)

    // Equality uses equals(); a transform returning an equal value skips storeData.
    if (newData != dataRef.element) { // avoid extra write if value didn't change
      initializer.storeData(newData)
      dataRef.element = newData
    }

    dataRef.element
  }
}
