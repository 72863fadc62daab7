/*
 * Holds one AppContext, exposed as a public read-only property.
 */
package report

import app.di.AppContext

class ReportContextHolder(val context: AppContext)
