/*
 * Runs user-table operations through Room's coroutine helper. Inserts and deletes run in a
 * transaction, and the read runs outside one with a cancellation signal. The work goes to callable
 * and adapter objects that receive this instance, so they can reach the enum mappers and the type
 * converters kept here. Each converter is created lazily by a getter that locks on this instance
 * and caches the database's converter in a public field.
 */
package app.punch.dao

import android.os.CancellationSignal
import com.solrolio.datasource.db.AppDatabase_Impl
import com.solrolio.entity.user.User
import com.solrolio.enums.PunchInType
import com.solrolio.enums.UserRole
import app.punch.room.PunchConverter
import app.punch.room.UserCrewListConverter
import app.punch.room.UserProgressListConverter
import app.punch.room.UserStatusConverter
import app.punch.room.WorkingDaysConverter
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class UserDaoImpl(
  database: AppDatabase_Impl) : UserDao {
  @JvmField
  val database: AppDatabase_Impl = database

  /**
   * Built with this DAO so that its bind step can call back into punchInTypeToString and the
   * converter getters below.
   */
  @JvmField
  val userInsertionAdapter: UserInsertionAdapter = UserInsertionAdapter(this, database)

  @JvmField
  val userDeletionAdapter: UserDeleteAllQuery = UserDeleteAllQuery(database)

  /**
   * Stays null until getUserStatusConverter first runs; the four converter fields that follow work
   * the same way through their own getters.
   */
  @JvmField
  var userStatusConverter: UserStatusConverter? = null

  @JvmField
  var userProgressConverter: UserProgressListConverter? = null

  @JvmField
  var userCrewConverter: UserCrewListConverter? = null

  @JvmField
  var punchConverter: PunchConverter? = null

  @JvmField
  var workingDaysConverter: WorkingDaysConverter? = null

  /**
   * The true flag makes Room run the callable inside a transaction, so the whole list is written
   * within one transaction.
   */
  public override suspend fun insertUsers(users: List<User>) {
    CoroutinesRoom.execute(database, true, UserInsertListCallable(this, users))
  }

  /**
   * The query takes no arguments, hence 0. The false flag runs it outside a transaction, and the
   * cancellation signal lets Room abort the read if the calling coroutine is cancelled.
   */
  public override suspend fun getAllUsers(): List<User> {
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.acquire("""
        SELECT * FROM user
        """.trimIndent(),
        0
        )
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal, UserQueryCallable(this, _statement))
  }

  public override suspend fun deleteAllUsers() {
    CoroutinesRoom.execute(database, true, UserDeleteAllCallable(this))
  }

  /**
   * Maps the three handled punch-in types to their constant names. Any other constant throws
   * IllegalArgumentException, which aborts the bind that asked for it.
   */
  fun punchInTypeToString(punchInType: PunchInType): String = when (punchInType) {
    PunchInType.AUTO -> "AUTO"
    PunchInType.MANUAL -> "MANUAL"
    PunchInType.NO_GPS -> "NO_GPS"
    else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: ${punchInType}")
  }

  /**
   * Reverses the role names that UserInsertionAdapter writes at position 8, e.g. "SUPERVISOR"
   * becomes UserRole.SUPERVISOR. Matching is exact and case sensitive, so text such as "owner"
   * throws.
   */
  fun stringToUserRole(str: String): UserRole = when (str) {
    "OWNER" -> UserRole.OWNER
    "MANAGER" -> UserRole.MANAGER
    "SUPERVISOR" -> UserRole.SUPERVISOR
    "LABOURER" -> UserRole.LABOURER
    "NON_APP_USER" -> UserRole.NON_APP_USER
    "INVITED" -> UserRole.INVITED
    "UNASSIGNED" -> UserRole.UNASSIGNED
    "DEACTIVATED" -> UserRole.DEACTIVATED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${str}")
  }

  /**
   * Locking on this DAO means concurrent callers see a single lookup per converter. The !! throws
   * NullPointerException if the database gave back null. The four getters below repeat this
   * pattern.
   */
  fun getUserStatusConverter(): UserStatusConverter = synchronized(this) {
    if(userStatusConverter == null) {
      this.userStatusConverter = database.getTypeConverter(UserStatusConverter::class.java)
    }
    userStatusConverter!!
  }

  fun getUserProgressConverter(): UserProgressListConverter = synchronized(this) {
    if(userProgressConverter == null) {
      this.userProgressConverter = database.getTypeConverter(UserProgressListConverter::class.java)
    }
    userProgressConverter!!
  }

  fun getUserCrewConverter(): UserCrewListConverter = synchronized(this) {
    if(userCrewConverter == null) {
      this.userCrewConverter = database.getTypeConverter(UserCrewListConverter::class.java)
    }
    userCrewConverter!!
  }

  fun getPunchConverter(): PunchConverter = synchronized(this) {
    if(punchConverter == null) {
      this.punchConverter = database.getTypeConverter(PunchConverter::class.java)
    }
    punchConverter!!
  }

  fun getWorkingDaysConverter(): WorkingDaysConverter = synchronized(this) {
    if(workingDaysConverter == null) {
      this.workingDaysConverter = database.getTypeConverter(WorkingDaysConverter::class.java)
    }
    workingDaysConverter!!
  }

}
