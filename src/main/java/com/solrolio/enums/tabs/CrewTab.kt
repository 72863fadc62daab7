/*
 * Each crew tab pairs a fragment factory, which builds a new fragment on every call, with string
 * resources for its tab title and its navigation button.
 */
package com.solrolio.enums.tabs

import androidx.fragment.app.Fragment
import app.fragment.FragmentProvider
import com.solrolio.R
import com.solrolio.view.fragment.crew.CrewLeaderboardFragment
import com.solrolio.view.fragment.crew.CrewListFragment

enum class CrewTab(override val fragment: () -> Fragment, val tabNameResId: Int, val tabNavBtnResId: Int) : FragmentProvider
{
    CREW_LIST({ CrewListFragment() }, R.string.app_crew, R.string.app_view_crew),
    CREW_LEADERBOARD({ CrewLeaderboardFragment() }, R.string.app_crew_leaderboard, R.string.app_view_leaderboard),
}
