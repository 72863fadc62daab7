package app.di

import android.app.Application

/** The application as the graph hands it out (Hilt's @ApplicationContext); SolroLioApp extends it. */
open class AppContext : Application()
