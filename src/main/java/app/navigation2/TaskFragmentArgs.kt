/*
 * Rebuilds the screen type and optional task for the task screen from either a Bundle or a
 * SavedStateHandle, applying the same rules in both. An absent key falls back to the default, VIEW
 * or null. A present screen type must be non-null. Either value's type must be Parcelable or
 * Serializable, or reading throws UnsupportedOperationException. The two factory methods share no
 * state, and each returns a new instance.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.solrolio.entity.task.Task
import com.solrolio.enums.TaskScreenType
import java.io.Serializable
import androidx.navigation.NavArgs

data class TaskFragmentArgs(
  val screenType: TaskScreenType = TaskScreenType.VIEW,
  val task: Task? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TaskFragmentArgs {
      // Bundle uses this class loader when it unpacks stored Parcelable or Serializable values, so
      // the app's own classes such as Task can be resolved.
      bundle.setClassLoader(TaskFragmentArgs::class.java.classLoader)
      val __screenType : TaskScreenType?
      if (bundle.containsKey("screenType")) {
        if (Parcelable::class.java.isAssignableFrom(TaskScreenType::class.java) ||
            Serializable::class.java.isAssignableFrom(TaskScreenType::class.java)) {
          // A key that is present but holds null throws IllegalArgumentException rather than
          // falling back to VIEW; only an absent key gets the default.
          __screenType = bundle.get("screenType") as TaskScreenType?
          if (__screenType == null) {
            throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(TaskScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __screenType = TaskScreenType.VIEW
      }
      val __task : Task?
      if (bundle.containsKey("task")) {
        if (Parcelable::class.java.isAssignableFrom(Task::class.java) ||
            Serializable::class.java.isAssignableFrom(Task::class.java)) {
          // Unlike screenType, a stored null is accepted here, so {task: null} and a missing key
          // both give task = null.
          __task = bundle.get("task") as Task?
        } else {
          throw UnsupportedOperationException(Task::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __task = null
      }
      return TaskFragmentArgs(__screenType, __task)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TaskFragmentArgs {
      val __screenType : TaskScreenType?
      if (savedStateHandle.contains("screenType")) {
        if (Parcelable::class.java.isAssignableFrom(TaskScreenType::class.java) ||
            Serializable::class.java.isAssignableFrom(TaskScreenType::class.java)) {
          // The same null rule applies as in fromBundle: a stored null screen type throws, and
          // only a missing key defaults to VIEW.
          __screenType = savedStateHandle["screenType"]
          if (__screenType == null) {
            throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(TaskScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __screenType = TaskScreenType.VIEW
      }
      val __task : Task?
      if (savedStateHandle.contains("task")) {
        if (Parcelable::class.java.isAssignableFrom(Task::class.java) ||
            Serializable::class.java.isAssignableFrom(Task::class.java)) {
          __task = savedStateHandle["task"]
        } else {
          throw UnsupportedOperationException(Task::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __task = null
      }
      return TaskFragmentArgs(__screenType, __task)
    }
  }
}
